// Stand-in for android.arch.lifecycle.ViewModelStore (not served): the ViewModels of one owner by key, as the served
// extensions' HolderFragment keeps them; clear() clears each one and forgets them.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {

    private final Map<String, ViewModel> models = new HashMap<>();

    final void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        if (old != null) old.onCleared();
    }

    final ViewModel get(String key) {
        return models.get(key);
    }

    public final void clear() {
        for (ViewModel model : models.values()) model.onCleared();
        models.clear();
    }
}
