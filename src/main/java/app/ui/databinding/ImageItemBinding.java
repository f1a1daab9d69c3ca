/*
 * Binds one image item: the string set through setVariable is handed to
 * BarcodeViewBindings.bindImageUrl on the image view whenever it changes or the binding is fully
 * refreshed. Nothing is observed, so only setVariable and invalidateAll schedule a pass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.taistra.BR;
import io.uployal.taistra.R;

import app.view.binding.BarcodeViewBindings;

public class ImageItemBinding extends ImageItemBaseBinding {
    public final FrameLayout container;
    public final AppCompatImageView imageView;
    public long mDirtyFlags;
    
    public ImageItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two tagged views, the container and the image, with no included layouts and no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views already mapped from the layout
    private ImageItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mBindings) {
        // Zero observable slots: this binding watches no LiveData or observable.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        container = (FrameLayout) mBindings[0];
        container.setTag(null);
        imageView = (AppCompatImageView) mBindings[1];
        imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null text is passed through to bindImageUrl unchanged.
        final String text = this.text;
        // Bit 1 is a new text and bit 2 a full refresh; either one rebinds the image.
        if ((flags & 3) != 0) {
            BarcodeViewBindings.bindImageUrl(imageView, text);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes the next pass rebind the image from the current text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int nonObservableFieldId) {
        // With no observed slots there is never a field change to act on.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object o) {
        boolean handled;
        // text is the only variable accepted here. Any other id returns false and leaves the text
        // alone.
        if (BR.text == variableId) {
            this.text = (String) o;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.text);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
