/*
 * AsyncTask subclass that records whether a task is in flight. The flag is raised in onPreExecute
 * and lowered in onPostExecute or either onCancelled callback, and isWorking reads it.
 */
package ru.lanvelin.app.util;

import android.os.AsyncTask;

public class AppAsyncTask<A,B,C> extends AsyncTask<A,B,C>
{
    public synchronized boolean isWorking()
    {
        return isWorking;
    }

    /**
     * Volatile so that a thread other than the one running the callbacks sees the latest value.
     */
    private volatile boolean isWorking;

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        isWorking = true;
    }

    @Override
    protected void onPostExecute(C result)
    {
        super.onPostExecute(result);
        isWorking = false;
    }

    @Override
    protected void onProgressUpdate(B... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled(C result)
    {
        super.onCancelled(result);
        isWorking = false;
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
        isWorking = false;
    }

    @Override
    protected C doInBackground(A... objects)
    {
        // Does no work and returns null, so onPostExecute receives null unless this method is
        // overridden.
        return null;
    }
}
