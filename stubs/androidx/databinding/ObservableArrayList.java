// Stand-in for androidx.databinding.ObservableArrayList (databinding-runtime): an ArrayList that reports adds and removals.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only these overrides notify: set, addAll at an index and removeRange change the list without any
 * callback here, whereas the library's list reports them too.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient List<OnListChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        for (OnListChangedCallback c : mCallbacks) c.onItemRangeInserted(this, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        for (OnListChangedCallback c : mCallbacks) c.onItemRangeInserted(this, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) for (OnListChangedCallback c : mCallbacks) c.onItemRangeInserted(this, start, size() - start);
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) for (OnListChangedCallback c : mCallbacks) c.onItemRangeRemoved(this, 0, count);
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        for (OnListChangedCallback c : mCallbacks) c.onItemRangeRemoved(this, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) return false;
        remove(index);
        return true;
    }
}
