package unnamed;

/**
 * Tag of a vehicle spinner row: the row's view binding.
 */
public final class SpinnerRowHolder {
    public final SpinnerRowBinding binding;

    public SpinnerRowHolder(SpinnerRowBinding binding) {
        this.binding = binding;
    }
}
