/*
 * Routes item clicks from an AdapterView to static handlers on a fragment given at construction;
 * kind picks the handler and fixes which fragment type is expected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.belrorex.miexpenses.application.screen.fragment.VehicleFragment;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final androidx.fragment.app.l fragment;

    public FragmentItemClickListener(androidx.fragment.app.l fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        // Kinds 0 and 1 cast to WelcomeTwoFragment (country, then currency selection), and any
        // other kind casts to VehicleFragment; a fragment of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                WelcomeTwoFragment.onCountryItemSelected((WelcomeTwoFragment) this.fragment, adapterView, view, i, id);
                return;
            case 1:
                WelcomeTwoFragment.onCurrencyItemSelected((WelcomeTwoFragment) this.fragment, adapterView, view, i, id);
                return;
            default:
                VehicleFragment.onModelItemClicked((VehicleFragment) this.fragment, adapterView, view, i, id);
                return;
        }
    }
}
