// Stand-in for io.mironov.smuggler.AutoParcelable (Smuggler, not served): the marker interface of the app's Parcelable
// classes. Smuggler's build plugin is not used: each class writes its own writeToParcel and X$$AutoCreator.
package io.mironov.smuggler;

import android.os.Parcelable;

public interface AutoParcelable extends Parcelable {
}
