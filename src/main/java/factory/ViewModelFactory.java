/*
 * A single shared factory builds view models by reflection, giving each the repository singleton
 * and this factory.
 */
package factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.AppRepository;

/** Makes each view model with the shared repository and this factory, through its (AppRepository, ViewModelFactory) constructor. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public static ViewModelFactory getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only public constructors. A class without a public
            // (AppRepository, ViewModelFactory) constructor, or whose constructor throws, ends in
            // an IllegalArgumentException carrying the cause.
            return modelClass.getConstructor(AppRepository.class, ViewModelFactory.class)
                    .newInstance(AppRepository.getInstance(), this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass, e);
        }
    }
}
