// Stand-in for libGDX's Android backend AndroidApplicationConfiguration: the app sets none of its fields, so it has none.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
