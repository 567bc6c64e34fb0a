/*
 * Error for an unsupported app version, carrying message and action string resources.
 */
package me.almelix.utility

import com.weldavik.core.R
import com.weldavik.lib.mvp.ManagedException

class AppVersionNotSupportedException : ManagedException(R.string.new_version_available, R.string.update_now)
