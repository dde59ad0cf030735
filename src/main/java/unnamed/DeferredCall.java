package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Streams;
import com.belrorex.miexpenses.application.screen.WelcomeScreen;
import com.belrorex.miexpenses.application.screen.fragment.WelcomeTwoFragment;
import com.belrorex.miexpenses.application.viewmodel.VehicleListViewModel;

import java.util.stream.DoubleStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Runs one deferred call on target. kind selects the call and the type target must have.
 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // target must match the cast for its kind, or run throws ClassCastException. Every kind
        // above 7 calls WorkInitializer.b.
        switch (kind) {
            case 0:
                Streams.d((DoubleStream[]) target);
                return;
            case 1:
                Streams.f((LongStream[]) target);
                return;
            case 2:
                ((Stream) target).close();
                return;
            case 3:
                Streams.a((Stream[]) target);
                return;
            case 4:
                TextInputLayout.a((TextInputLayout) target);
                return;
            case 5:
                // Kinds 5 to 7 forward target to named screen and view model methods.
                VehicleListViewModel.loadVehiclesInBackground((VehicleListViewModel) target);
                return;
            case 6:
                WelcomeScreen.detectCountryInBackground((WelcomeScreen) target);
                return;
            case 7:
                WelcomeTwoFragment.applyCountryText((WelcomeTwoFragment) target);
                return;
            default:
                WorkInitializer.b((WorkInitializer) target);
                return;
        }
    }
}
