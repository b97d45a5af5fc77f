/*
 * Checks that a method marked @LongTimeAction runs off the event thread and that the method named
 * by finishedFunctionName runs on it afterwards. The nested View records, for each step, whether
 * it ran on the event thread. The test starts the action by name and waits on the latch that the
 * finish method releases.
 */
package com.tn.ion.focalpoint.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tn.refactoring.ui.annotation.LongTimeAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LongTimeActionTest
{
	/** A view with one long action, recording where each step runs. */
	static class View extends IonAbstractDetailUI
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Copy-on-write, because load and showResult append to it from different threads.
		 */
		final List<String> steps = new CopyOnWriteArrayList<String>();
		final CountDownLatch finished = new CountDownLatch(1);

		@LongTimeAction(timeoutSeconds = 5, finishedFunctionName = "showResult")
		protected void load() throws InterruptedException
		{
			Thread.sleep(200);
			steps.add("load on EDT " + SwingUtilities.isEventDispatchThread());
		}

		protected void showResult()
		{
			steps.add("show on EDT " + SwingUtilities.isEventDispatchThread());
			finished.countDown();
		}
	}

	@Test
	void finishMethodRunsAfterTheActionOnTheEventThread() throws Exception
	{
		View view = new View();
		view.executeLongTimeAction("load");
		assertTrue(view.finished.await(5, TimeUnit.SECONDS));
		assertEquals("[load on EDT false, show on EDT true]", view.steps.toString());
	}
}
