/*
 * Finds the tv_name text view in a definition list row and stores it in the row holder's tvName
 * field. unbind clears that field, and a second call throws.
 */
package com.sollaro.zjzgcloud.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaro.zjzgcloud.R;

public class DefinitionAdapter$ItemHolder_ViewBinding implements Unbinder {
    private DefinitionAdapter.ItemHolder target;

    public DefinitionAdapter$ItemHolder_ViewBinding(DefinitionAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        DefinitionAdapter.ItemHolder target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
