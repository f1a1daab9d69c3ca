package shared.core.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import io.uployal.taistra.R;

import app.ui.data.binding.PlainBinding;

public class FragmentPromotionsBinding extends PlainBinding
{

    public final MaterialButton chooseShop;
    public final MaterialButton filter;
    public final SwipeRefreshLayout swipe;
    public final RecyclerView list;

    public FragmentPromotionsBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, views(bindingComponent, root, R.id.choose_shop, R.id.filter, R.id.swipe, R.id.list));
    }

    private FragmentPromotionsBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        super(bindingComponent, root);
        this.chooseShop = (MaterialButton) views[1];
        this.filter = (MaterialButton) views[2];
        this.swipe = (SwipeRefreshLayout) views[3];
        this.list = (RecyclerView) views[4];
    }
}
