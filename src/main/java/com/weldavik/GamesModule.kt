/*
 * Dagger module that declares GamesComponent as a subcomponent of whichever component includes
 * this module.
 */
package com.weldavik

import com.weldavik.games.GamesComponent
import dagger.Module

@Module(subcomponents = [(GamesComponent::class)])
internal class GamesModule
