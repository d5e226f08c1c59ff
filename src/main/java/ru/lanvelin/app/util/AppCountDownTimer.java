/*
 * CountDownTimer that ignores ticks and records completion, so callers can poll isFinished after
 * the countdown ends.
 */
package ru.lanvelin.app.util;

import android.os.CountDownTimer;

public class AppCountDownTimer extends CountDownTimer
{

	public AppCountDownTimer(long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long l)
	{

	}

	public boolean isFinished()
	{
		return finished;
	}

	/**
	 * Only onFinish sets this, so a timer that is cancelled before it ends keeps reporting false.
	 */
	private boolean finished = false;

	@Override
	public void onFinish()
	{
		finished = true;
	}
}
