// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): turns an asset name into a file handle.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
	FileHandle resolve(String fileName);
}
