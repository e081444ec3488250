/*
 * A selection action-mode callback that looks up the standard select-all, cut, copy and paste
 * items and then returns false from onCreateActionMode. Under the ActionMode contract, that false
 * cancels the mode, so no selection menu is shown.
 */
package com.example.jaeho.myapplication;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

class EditTextMenuCallback implements ActionMode.Callback{

    final MainActivity owner;

    EditTextMenuCallback(MainActivity parent) {
        owner = parent;
    }

    /**
     * Filled in by onCreateActionMode; findItem yields null for any of these items the menu does
     * not contain.
     */
    MenuItem
    oSelectAll,
            oCut,
            oCopy,
            oPaste;

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Only an item with id 1 is reported as handled; every other id returns false so default
        // handling applies.
        switch (item.getItemId()) {
            case 1:
                return true;

            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        oSelectAll = menu.findItem(android.R.id.selectAll);
        oCut = menu.findItem(android.R.id.cut);
        oCopy = menu.findItem(android.R.id.copy);
        oPaste = menu.findItem(android.R.id.paste);
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        return false;
    }

}
