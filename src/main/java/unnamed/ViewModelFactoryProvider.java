/*
 * Factory that returns a new BaseViewModel on each create call.
 */
package unnamed;

public final class ViewModelFactoryProvider implements ViewModelProviderFactory {
   public final int factoryType;

   public ViewModelFactoryProvider(int type) {
      this.factoryType = type;
   }

   @Override
   public final BaseViewModel create(Class modelClass) {
      int type = this.factoryType;
      BaseViewModel viewModel;
      // Type 0 builds androidx.fragment.app.t with true, and every other type builds a
      // FallbackViewModel; the choice depends only on factoryType.
      switch(type) {
      case 0:
         viewModel = new androidx.fragment.app.t(true);
         break;
      default:
         viewModel = new FallbackViewModel();
      }

      return viewModel;
   }
}
