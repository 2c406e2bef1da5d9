package com.selrator.pocketbeatz;

import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool shadow, which records loads and plays, plus what the host does
 * natively and Robolectric drops: the streams stopped and whether the pool was released.
 */
@Implements(SoundPool.class)
public class SoundPoolShadow extends ShadowSoundPool {

	final List<Integer> stopped = new ArrayList<>();
	boolean released;

	@Implementation
	protected void stop(int streamId) {
		stopped.add(streamId);
	}

	@Implementation
	protected void native_release() {
		released = true;
	}

	/** The shadow of the SoundPool that a Poolz wrapper keeps in its private field. */
	static SoundPoolShadow of(Object wrapper) throws Exception {
		for (Field field : wrapper.getClass().getDeclaredFields()) {
			if (field.getType() == SoundPool.class) {
				field.setAccessible(true);
				return Shadow.extract(field.get(wrapper));
			}
		}
		throw new NoSuchFieldException(wrapper.getClass().getName() + " holds no SoundPool");
	}
}
