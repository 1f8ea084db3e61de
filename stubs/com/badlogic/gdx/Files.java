// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): makes file handles.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	FileHandle internal(String path);
}
