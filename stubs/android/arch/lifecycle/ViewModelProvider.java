// Stand-in for android.arch.lifecycle.ViewModelProvider (not served): hands out the owner's ViewModel of a class from
// its ViewModelStore, making it with the Factory the first time. The served extensions' ViewModelProviders builds it
// from (store, factory) and uses AndroidViewModelFactory when no factory is given.
package android.arch.lifecycle;

import android.app.Application;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** Makes a ViewModel with its no-argument constructor. */
    public static class AndroidViewModelFactory implements Factory {

        private static AndroidViewModelFactory instance;

        public static AndroidViewModelFactory getInstance(Application application) {
            if (instance == null) instance = new AndroidViewModelFactory(application);
            return instance;
        }

        public AndroidViewModelFactory(Application application) {
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // The application is ignored; the library's factory passes it to AndroidViewModel
                // subclasses, this one only calls no-argument constructors.
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = ViewModelProvider.class.getName() + ".DefaultKey:" + modelClass.getName();
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) return modelClass.cast(model);
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
