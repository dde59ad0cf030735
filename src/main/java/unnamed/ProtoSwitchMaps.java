/*
 * Fills two tables at class load, indexed by enum ordinal, that give each listed constant a case
 * number from 1 to 3. Ordinals not listed keep the default 0.
 */
package unnamed;

/**
 * Tables mapping enum constants to switch case numbers.
 */
public abstract class ProtoSwitchMaps {
   public static final int[] $SwitchMap$unnamed$ud0 = new int[ud0.values().length];
   public static final int[] $SwitchMap$unnamed$e00$a;

   static {
      // Each assignment has its own try, so a constant missing at run time raises NoSuchFieldError
      // and leaves only its own slot at 0 while the rest still fill.
      try {
         $SwitchMap$unnamed$ud0[ud0.BYTE_STRING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ud0[ud0.MESSAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$ud0[ud0.STRING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$e00$a = new int[e00.a.values().length];
      try {
         $SwitchMap$unnamed$e00$a[e00.a.MAP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$e00$a[e00.a.VECTOR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$e00$a[e00.a.SCALAR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
