/*
 * A function type taking three untyped arguments, as implemented by PreferencesSnapshotLambda.
 */
package unnamed;

public interface TripleFunction extends LambdaFunction {
    Object invoke(Object obj, Object obj2, Object obj3);
}
