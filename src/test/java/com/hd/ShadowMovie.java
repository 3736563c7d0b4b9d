package com.hd;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import android.graphics.Movie;

/**
 * Plays Android's GIF decoder for android.graphics.Movie, whose native part Robolectric does not
 * have (it would answer every decode with null): a GIF stream gives a still movie of the size in
 * its header, anything else null, as on a device. Nothing is drawn. Named in robolectric.properties.
 */
@Implements(Movie.class)
public class ShadowMovie {
	int width, height;

	@Implementation
	protected static Movie nativeDecodeStream(InputStream in) throws IOException {
		byte[] head = new byte[10];
		new DataInputStream(in).readFully(head);
		if (head[0] != 'G' || head[1] != 'I' || head[2] != 'F') {
			return null;
		}
		Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
		ShadowMovie shadow = Shadow.extract(movie);
		shadow.width = (head[6] & 0xFF) | (head[7] & 0xFF) << 8;
		shadow.height = (head[8] & 0xFF) | (head[9] & 0xFF) << 8;
		return movie;
	}

	@Implementation
	protected int width() {
		return width;
	}

	@Implementation
	protected int height() {
		return height;
	}

	@Implementation
	protected int duration() {
		return 0;
	}
}
