package unnamed;

import com.belrorex.miexpenses.application.enumeration.VehicleWorldValidationCode;

import java.util.function.Function;

/**
 * Maps validation codes for VehicleWorldValidationCodeConverter: type 2 writes a code's name,
 * type 3 reads a name back.
 */
public final class ValidationCodeMapper<T, R> implements Function<T, R> {
    public final int type;

    public ValidationCodeMapper(final int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(T input) {
        switch (type) {
            case 2:
                return (R) ((VehicleWorldValidationCode) input).name();
            default:
                return (R) VehicleWorldValidationCode.valueOf((String) input);
        }
    }
}
