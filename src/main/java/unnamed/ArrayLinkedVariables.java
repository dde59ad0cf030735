/*
 * Stores one sparse row of (variable id, float coefficient) pairs in parallel arrays, with
 * nextIndices chaining the used slots into a singly linked list kept in ascending id order. add
 * accumulates a coefficient and put overwrites one. remove and clear unlink entries, and get,
 * getVariable and getValueAt walk the list from head. Every insert or unlink also updates the
 * variable's usageInRowCount and calls addToRow or removeFromRow with cache. Slot order in the
 * arrays and list order are independent, and tail and full track which array slot the next insert
 * takes.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinkedVariables {
    /**
     * Row object handed to RowVariable.addToRow and removeFromRow whenever an entry is linked or
     * unlinked, so the variable's side stays in step with this list.
     */
    public final EquationRow cache;
    /**
     * Becomes true once tail would pass the array length; from then on inserts reuse tail or scan
     * for a freed slot instead of appending.
     */
    public boolean full = false;
    /**
     * Slot holding the smallest id, or -1 when the row is empty; every walk starts here.
     */
    public int head = -1;
    public int capacity = 8;
    /**
     * nextIndices[s] is the slot after s in list order, and -1 ends the list.
     */
    public int[] nextIndices = new int[8];
    public int size = 0;
    /**
     * While not full, the highest slot index handed out so far; while full, the slot most recently
     * freed, which the next insert tries first.
     */
    public int tail = -1;
    /**
     * remove writes -1 here, which the free-slot scan looks for.
     */
    public int[] variableIds = new int[8];
    public float[] values = new float[8];
    /**
     * Its indexedVariables array is cast to RowVariable[] and indexed by stored id to turn ids
     * back into variables.
     */
    public final KeyDeleteHelper variablePool;

    public ArrayLinkedVariables(EquationRow cache, KeyDeleteHelper variablePool) {
        this.cache = cache;
        this.variablePool = variablePool;
    }

    /**
     * Adds value to the variable's coefficient, creating the entry if absent; if the sum lands
     * within 0.001 of zero the entry is unlinked, and removeFromVariable chooses whether the
     * variable is also told via removeFromRow.
     */
    public final void add(RowVariable variable, float value, boolean removeFromVariable) {
        int i;
        // Values this close to zero would only create near-zero entries, so they are dropped
        // before anything changes.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        EquationRow cache = this.cache;
        int current = this.head;
        if (current != -1) {
            int previous = -1;
            // The count < size bound stops the walk even if the links were to form a cycle or
            // outlive the stored size.
            for (int count = 0; current != -1 && count < this.size; count++) {
                int id = this.variableIds[current];
                int variableId = variable.id;
                if (id == variableId) {
                    float[] array = this.values;
                    float f = array[current];
                    float v2 = f + value;
                    // Snapping to exactly 0 makes the following == 0 test catch sums such as 0.5 +
                    // (-0.4995) = 0.0005.
                    if (v2 > -0.001f && v2 < 0.001f) {
                        v2 = 0.0F;
                    }
                    array[current] = v2;
                    if (v2 == 0.0F) {
                        // Unlinking the head just moves head forward, while a middle entry is
                        // bypassed through previous.
                        if (current == this.head) {
                            this.head = this.nextIndices[current];
                        } else {
                            this.nextIndices[previous] = this.nextIndices[current];
                        }
                        if (removeFromVariable) {
                            variable.removeFromRow(cache);
                        }
                        // When full, the emptied slot becomes tail so the next insert reuses it.
                        if (full) {
                            this.tail = current;
                        }
                        variable.usageInRowCount--;
                        this.size--;
                    }
                    return;
                }
                // Because ids ascend along the list, previous ends as the last node with a smaller
                // id, and the new entry goes right after it to keep the order.
                if (id < variableId) {
                    previous = current;
                }
                current = this.nextIndices[current];
            }
            // Choosing the slot: append at tail + 1 when not full; when full, reuse tail only if
            // it is marked -1, otherwise force the length so a scan or growth follows.
            int i2 = this.tail;
            if (full) {
                i = this.variableIds[i2] != -1 ? this.variableIds.length : i2;
            } else {
                i = i2 + 1;
            }
            int[] ids = this.variableIds;
            // If the arrays still have fewer entries than slots, the first slot marked -1 is
            // taken.
            if (i >= ids.length && this.size < ids.length) {
                for (int i3 = 0; i3 < ids.length; i3++) {
                    if (this.variableIds[i3] == -1) {
                        i = i3;
                        break;
                    }
                }
            }
            int[] idsD = this.variableIds;
            // No free slot, so capacity doubles; for example with 8 slots i becomes 8, capacity
            // 16, tail 7, and the later tail++ makes tail 8.
            if (i >= idsD.length) {
                i = idsD.length;
                int i4 = this.capacity *= 2;
                this.full = false;
                this.tail = i - 1;
                this.values = Arrays.copyOf(this.values, i4);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            }
            this.variableIds[i] = variable.id;
            this.values[i] = value;
            // Splicing after previous, or in front of head when no smaller id exists.
            if (previous != -1) {
                int[] array2 = this.nextIndices;
                array2[i] = array2[previous];
                array2[previous] = i;
            } else {
                this.nextIndices[i] = this.head;
                this.head = i;
            }
            variable.usageInRowCount++;
            variable.addToRow(cache);
            this.size++;
            // Appending advances tail; if it reaches the length, full is set and tail clamps to
            // the last slot.
            if (!this.full) {
                this.tail++;
            }
            int i6 = this.tail;
            int[] copiedU = this.variableIds;
            if (i6 >= copiedU.length) {
                this.full = true;
                this.tail = copiedU.length - 1;
            }
        } else {
            // Empty row, so the entry always goes into slot 0 and becomes a one-node list.
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageInRowCount++;
            variable.addToRow(cache);
            this.size++;
            if (!this.full) {
                int tail = this.tail + 1;
                this.tail = tail;
                int[] ids = this.variableIds;
                if (tail >= ids.length) {
                    this.full = true;
                    this.tail = ids.length - 1;
                }
            }
        }
    }

    /**
     * Tells each linked variable it left this row, then resets head, tail, full and size; slot
     * contents are not erased and usageInRowCount is not changed.
     */
    public final void clear() {
        int i = 0;
        int current = this.head;
        while (current != -1 && i < this.size) {
            RowVariable variable = ((RowVariable[]) this.variablePool.indexedVariables)[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.cache);
            }
            current = this.nextIndices[current];
            i++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear walk in list order; absent variables read as 0.
     */
    public final float get(RowVariable variable) {
        int i = 0;
        int i2 = this.head;
        while (i2 != -1 && i < this.size) {
            if (this.variableIds[i2] == variable.id) {
                return this.values[i2];
            }
            i2 = this.nextIndices[i2];
            i++;
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Returns the i-th variable in ascending id order, or null when i is out of range.
     */
    public final RowVariable getVariable(int i) {
        int i2 = 0;
        int i3 = this.head;
        while (i3 != -1 && i2 < this.size) {
            if (i2 == i) {
                return ((RowVariable[]) this.variablePool.indexedVariables)[this.variableIds[i3]];
            }
            i3 = this.nextIndices[i3];
            i2++;
        }
        return null;
    }

    /**
     * Same walk as getVariable but returns the coefficient, and 0 when i is out of range.
     */
    public final float getValueAt(int i) {
        int i2 = 0;
        int i3 = this.head;
        while (i3 != -1 && i2 < this.size) {
            if (i2 == i) {
                return this.values[i3];
            }
            i3 = this.nextIndices[i3];
            i2++;
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient outright, sharing add's slot choice and sorted insertion but not its
     * near-zero tolerance on existing entries.
     */
    public final void put(RowVariable variable, float value) {
        int i;
        // Only an exact 0 removes the entry; removeFromRow is always called in that case.
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        EquationRow cache = this.cache;
        int current = this.head;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageInRowCount++;
            variable.addToRow(cache);
            this.size++;
            if (!this.full) {
                int tail = this.tail + 1;
                this.tail = tail;
                int[] ids = this.variableIds;
                if (tail >= ids.length) {
                    this.full = true;
                    this.tail = ids.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        int previous = -1;
        for (int count = 0; current != -1 && count < this.size; count++) {
            int id = this.variableIds[current];
            int variableId = variable.id;
            if (id == variableId) {
                // An existing entry is overwritten in place, with no link or count changes.
                this.values[current] = value;
                return;
            }
            if (id < variableId) {
                previous = current;
            }
            current = this.nextIndices[current];
        }
        int i2 = this.tail;
        if (full) {
            i = this.variableIds[i2] != -1 ? this.variableIds.length : i2;
        } else {
            i = i2 + 1;
        }
        int[] ids = this.variableIds;
        if (i >= ids.length && this.size < ids.length) {
            for (int i3 = 0; i3 < ids.length; i3++) {
                if (this.variableIds[i3] == -1) {
                    i = i3;
                    break;
                }
            }
        }
        int[] idsD = this.variableIds;
        if (i >= idsD.length) {
            i = idsD.length;
            int i5 = this.capacity *= 2;
            this.full = false;
            this.tail = i - 1;
            this.values = Arrays.copyOf(this.values, i5);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[i] = variable.id;
        this.values[i] = value;
        if (previous != -1) {
            int[] nxt = this.nextIndices;
            nxt[i] = nxt[previous];
            nxt[previous] = i;
        } else {
            this.nextIndices[i] = this.head;
            this.head = i;
        }
        variable.usageInRowCount++;
        variable.addToRow(cache);
        int size4 = this.size + 1;
        this.size = size4;
        if (!this.full) {
            this.tail++;
        }
        int[] ids3 = this.variableIds;
        // Unlike add, full is also set as soon as size reaches the array length.
        if (size4 >= ids3.length) {
            this.full = true;
        }
        if (this.tail >= ids3.length) {
            this.full = true;
            this.tail = ids3.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its coefficient, or 0 if the row is empty or lacks
     * it.
     */
    public final float remove(RowVariable variable, boolean removeFromVariable) {
        int i = this.head;
        if (i == -1) {
            return 0.0f;
        }
        int current = 0;
        int previous = -1;
        while (i != -1 && current < this.size) {
            if (this.variableIds[i] == variable.id) {
                if (i == this.head) {
                    this.head = this.nextIndices[i];
                } else {
                    this.nextIndices[previous] = this.nextIndices[i];
                }
                if (removeFromVariable) {
                    variable.removeFromRow(this.cache);
                }
                variable.usageInRowCount--;
                this.size--;
                // Marking the slot -1 lets the insert paths find it again as free.
                this.variableIds[i] = -1;
                if (this.full) {
                    this.tail = i;
                }
                // The coefficient is still in the freed slot, so it can be returned after
                // unlinking.
                return this.values[i];
            }
            int i2 = this.nextIndices[i];
            previous = i;
            i = i2;
            current++;
        }
        return 0.0f;
    }

    /**
     * Builds " -> value : variable" for each entry in list order, where variable is the pooled
     * RowVariable's own string form.
     */
    public final String toString() {
        int i = this.head;
        String str = "";
        int i2 = 0;
        while (i != -1 && i2 < this.size) {
            StringBuilder build = MathUtils.newBuilder(str + " -> ");
            build.append(this.values[i]);
            build.append(" : ");
            StringBuilder build2 = MathUtils.newBuilder(build.toString());
            build2.append(((RowVariable[]) this.variablePool.indexedVariables)[this.variableIds[i]]);
            str = build2.toString();
            i = this.nextIndices[i];
            i2++;
        }
        return str;
    }
}
