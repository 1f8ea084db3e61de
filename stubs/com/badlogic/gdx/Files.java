// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): makes file handles of each kind.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	enum FileType {
		Internal, Local, External
	}

	FileHandle internal(String path);

	FileHandle local(String path);

	FileHandle external(String path);
}
