// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): keeps freed objects for reuse.
package com.badlogic.gdx.utils;

public abstract class Pool<T> {
	private final Array<T> freeObjects = new Array<T>();

	protected abstract T newObject();

	public T obtain() {
		return freeObjects.size == 0 ? newObject() : freeObjects.removeIndex(freeObjects.size - 1);
	}

	public void free(T object) {
		if (object == null) throw new IllegalArgumentException("object cannot be null.");
		freeObjects.add(object);
	}

	public void free(Array<T> objects) {
		for (int i = 0; i < objects.size; i++) free(objects.get(i));
	}
}
