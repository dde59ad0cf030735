/*
 * Keeps a pooled ViewHolderFlags record per key in holderInfos, holding pre and post ItemInfo plus
 * bits that say which are present. Records are made on demand. They are reset and returned to
 * ViewHolderFlags.pool when their last pre or post bit is popped or the key is removed, and
 * removeViewHolder also purges the key from orphanedHolders.
 */
package unnamed;

public final class ViewInfoStore {
    public final IndexedArrayMap holderInfos = new IndexedArrayMap(0);
    public final SparseValueArray orphanedHolders = new SparseValueArray();

    public final void recordPostInfo(androidx.recyclerview.widget.v vVar, ItemInfo itemInfo) {
        ViewHolderFlags viewHolderFlags = (ViewHolderFlags) this.holderInfos.get(vVar);
        if (viewHolderFlags == null) {
            viewHolderFlags = ViewHolderFlags.obtain();
            this.holderInfos.put(vVar, viewHolderFlags);
        }
        viewHolderFlags.postInfo = itemInfo;
        // Bit 8 marks post info as present; popInfo with 8 reads it back.
        viewHolderFlags.flagBits |= 8;
    }

    public final ItemInfo popInfo(androidx.recyclerview.widget.v vVar, int i) {
        ViewHolderFlags viewHolderFlags;
        IndexedArrayMap holderInfos = this.holderInfos;
        int index = holderInfos.indexOfKey(vVar);
        if (index >= 0 && (viewHolderFlags = (ViewHolderFlags) holderInfos.valueAt(index)) != null) {
            int i2 = viewHolderFlags.flagBits;
            if ((i2 & i) != 0) {
                // Clears just the requested bit; the record is freed once neither 4 nor 8 remains.
                // Flags 13 popped with 4 leave 9 and keep the record; popping 8 then leaves 1, and
                // 1 & 12 is 0, so the record is freed with bit 1 still set.
                int i3 = (i ^ (-1)) & i2;
                viewHolderFlags.flagBits = i3;
                ItemInfo itemInfo;
                if (i == 4) {
                    itemInfo = viewHolderFlags.preInfo;
                } else {
                    if (i != 8) {
                        ThrowUtil.throwIllegalArgument("Must provide flag PRE or POST");
                        return null;
                    }
                    itemInfo = viewHolderFlags.postInfo;
                }
                if ((i3 & 12) == 0) {
                    holderInfos.removeAt(index);
                    viewHolderFlags.flagBits = 0;
                    viewHolderFlags.preInfo = null;
                    viewHolderFlags.postInfo = null;
                    ViewHolderFlags.pool.release(viewHolderFlags);
                }
                return itemInfo;
            }
        }
        return null;
    }

    public final void removeAppearedInPreLayout(androidx.recyclerview.widget.v vVar) {
        ViewHolderFlags viewHolderFlags = (ViewHolderFlags) this.holderInfos.get(vVar);
        if (viewHolderFlags == null) {
            return;
        }
        // Clears bit 1 only; the record stays even if no bit is left.
        viewHolderFlags.flagBits &= -2;
    }

    public final void removeViewHolder(androidx.recyclerview.widget.v vVar) {
        SparseValueArray orphanedHolders = this.orphanedHolders;
        int h = orphanedHolders.size();
        while (true) {
            h--;
            if (h < 0) {
                break;
            } else if (vVar == orphanedHolders.valueAt(h)) {
                // Matches by identity from the end and stops at the first hit, marking its slot
                // with the REMOVED sentinel and setting modified rather than shifting entries.
                Object[] objArr = orphanedHolders.array;
                Object obj = objArr[h];
                Object obj2 = ObjectsKt.REMOVED;
                if (obj != obj2) {
                    objArr[h] = obj2;
                    orphanedHolders.modified = true;
                }
                break;
            }
        }
        ViewHolderFlags remove = (ViewHolderFlags) this.holderInfos.remove(vVar);
        if (remove != null) {
            remove.flagBits = 0;
            remove.preInfo = null;
            remove.postInfo = null;
            ViewHolderFlags.pool.release(remove);
        }
    }
}
