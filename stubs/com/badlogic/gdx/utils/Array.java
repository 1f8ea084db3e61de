// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a growable list with a public size.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Growable list over an object array that starts with 16 slots and doubles when full; get rejects
 * indexes at or past size.
 */
public class Array<T> implements Iterable<T> {
	public int size;
	private Object[] items = new Object[16];

	public void add(T value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(index + " >= " + size);
		return (T) items[index];
	}

	public T removeIndex(int index) {
		T value = get(index);
		System.arraycopy(items, index + 1, items, index, --size - index);
		items[size] = null;
		return value;
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, size, null);
		size = 0;
	}

	public Iterator<T> iterator() {
		return new Iterator<T>() {
			int next;

			public boolean hasNext() {
				return next < size;
			}

			public T next() {
				if (next >= size) throw new NoSuchElementException();
				return get(next++);
			}
		};
	}
}
