/*
 * Connects the two @BindView fields of ToBePaidOrderDetailActivity, the title bar and the product
 * list, to views looked up by id, and sets them to null again in unbind.
 */
package com.elvetra.barablah.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetra.barablah.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ToBePaidOrderDetailActivity_ViewBinding implements Unbinder {

    private ToBePaidOrderDetailActivity target;

    public ToBePaidOrderDetailActivity_ViewBinding(ToBePaidOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ToBePaidOrderDetailActivity_ViewBinding(ToBePaidOrderDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view has another type.
        target.toBePaidTitleBar = Utils.findRequiredViewAsType(source, R.id.toBePaidTitleBar, "field 'toBePaidTitleBar'", CommonTitleBar.class);
        target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.productListRecyclerView, "field 'productListRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ToBePaidOrderDetailActivity target = this.target;
        // A null target means the bindings are already cleared; it is reset before the fields so a
        // second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toBePaidTitleBar = null;
        target.productListRecyclerView = null;

    }


}
