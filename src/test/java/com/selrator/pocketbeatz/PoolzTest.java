/*
 * Runs one set of rules over all eleven Poolz classes through reflection, since they share no
 * common type. Each wrapper is built with the application context. Named setters are applied to
 * it, then one loaded sample is played and the single Playback recorded by its SoundPool's shadow
 * is read. The tests check volume and balance per side, clamping of speed to the rate range, and
 * how stop, unloadAll and release reach the pool.
 */
package com.selrator.pocketbeatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool.Playback;

/** The rules of Poolza to Poolzk, each class its own copy of them, run over all eleven. */
@RunWith(RobolectricTestRunner.class)
public class PoolzTest {

	private static final Class<?>[] WRAPPERS = {Poolza.class, Poolzb.class, Poolzc.class, Poolzd.class, Poolze.class,
			Poolzf.class, Poolzg.class, Poolzh.class, Poolzi.class, Poolzj.class, Poolzk.class};

	/**
	 * Each wrapper must have a public constructor taking only a Context.
	 */
	private static Object create(Class<?> wrapperClass) throws Exception {
		return wrapperClass.getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
	}

	private static void call(Object wrapper, String method, Object... arguments) throws Exception {
		Class<?>[] types = new Class<?>[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			// The argument types are chosen from the boxed values, so a Float selects a float
			// parameter and anything else an int one; for example ("setVol", 0.8f) finds
			// setVol(float) and ("stop", 7) finds stop(int).
			types[i] = arguments[i] instanceof Float ? float.class : int.class;
		}
		wrapper.getClass().getMethod(method, types).invoke(wrapper, arguments);
	}

	/** What one play of a loaded sample gives the SoundPool, after the setter calls given (name, value, ...). */
	private static Playback playAfter(Class<?> wrapperClass, Object... setters) throws Exception {
		Object wrapper = create(wrapperClass);
		// load returns the sample id that play later takes; which resource is used does not matter
		// to these rules.
		int sample = (Integer) wrapperClass.getMethod("load", int.class).invoke(wrapper, R.raw.tick9);
		// The setters come in name and value pairs, so an odd count would read past the end of the
		// array.
		for (int i = 0; i < setters.length; i += 2) {
			call(wrapper, (String) setters[i], setters[i + 1]);
		}
		call(wrapper, "play", sample);
		List<Playback> plays = SoundPoolShadow.of(wrapper).getResourcePlaybacks(R.raw.tick9);
		// Exactly one playback is expected per fresh wrapper; the class name in the message
		// identifies the wrapper that broke the rule.
		assertEquals(wrapperClass.getName(), 1, plays.size());
		assertEquals(sample, plays.get(0).soundId);
		return plays.get(0);
	}

	private static void assertSides(Playback play, float left, float right, float rate) {
		assertEquals(left, play.leftVolume, 0.0001f);
		assertEquals(right, play.rightVolume, 0.0001f);
		assertEquals(rate, play.rate, 0.0001f);
	}

	@Test
	public void playsTheLoadedSampleAtFullVolumeThenStopsAndReleases() throws Exception {
		for (Class<?> wrapperClass : WRAPPERS) {
			assertSides(playAfter(wrapperClass), 1f, 1f, 1f);
			Object wrapper = create(wrapperClass);
			// The stream id passed to stop must reach SoundPool.stop unchanged, and unloadAll must
			// release the pool; release(7) on another wrapper must leave its pool unreleased.
			call(wrapper, "stop", 7);
			assertEquals(Collections.singletonList(7), SoundPoolShadow.of(wrapper).stopped);
			call(wrapper, "unloadAll");
			assertTrue(SoundPoolShadow.of(wrapper).released);
			Object other = create(wrapperClass);
			call(other, "release", 7);
			assertFalse(SoundPoolShadow.of(other).released);
		}
	}

	@Test
	public void volumeSetsBothSidesAndBalanceFromOneLowersTheLeft() throws Exception {
		for (Class<?> wrapperClass : WRAPPERS) {
			assertSides(playAfter(wrapperClass, "setVol", 0.8f), 0.8f, 0.8f, 1f);
			// With volume 0.8, a balance of 1.5 halves the left side to 0.4 and leaves the right
			// side at 0.8.
			assertSides(playAfter(wrapperClass, "setVol", 0.8f, "setBalance", 1.5f), 0.4f, 0.8f, 1f);
		}
	}

	@Test
	public void speedIsClampedToTheRateRange() throws Exception {
		for (Class<?> wrapperClass : WRAPPERS) {
			// Speed is clamped to the range 0.01 to 2: 3 becomes 2, 0 becomes 0.01, and 1.5 passes
			// through unchanged.
			assertSides(playAfter(wrapperClass, "setSpeed", 3f), 1f, 1f, 2f);
			assertSides(playAfter(wrapperClass, "setSpeed", 0f), 1f, 1f, 0.01f);
			assertSides(playAfter(wrapperClass, "setSpeed", 1.5f), 1f, 1f, 1.5f);
		}
	}
}
