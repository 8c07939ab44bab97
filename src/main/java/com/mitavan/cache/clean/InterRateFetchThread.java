/*
 * Background thread that downloads a single number as text, parses it as a float and commits it to
 * the activity's preferences under interadinter. Any failure is printed or ignored and leaves the
 * stored value as it was.
 */
package com.mitavan.cache.clean;

import android.util.Log;

import java.io.IOException;
import java.net.URL;

class InterRateFetchThread extends Thread{

    final main activity;

    InterRateFetchThread(final main activity)
    {
        super();
        this.activity=activity;
    }

    @Override
    public void run()
    {
        try
        {
            final URL url=new URL("http://www.adconfig.example/inter/ecc.txt");
            // AutoCloseInputStream closes the connection's stream once IOUtils reaches its end, so
            // nothing else has to close it.
            String rateString= org.apache.commons.io.IOUtils.toString(new org.apache.commons.io.input.AutoCloseInputStream(url.openStream()), "utf-8");
            // parseFloat trims surrounding whitespace, so a body of "0.5\n" stores 0.5.
            // Non-numeric text throws NumberFormatException, which the Exception catch below
            // handles.
            final float rateFloat=Float.parseFloat(rateString);
            Log.d("aaa","sinter"+rateFloat);
            activity.prefsEditor.putFloat("interadinter",rateFloat).commit();

        }catch(final IOException e)
        {
            e.printStackTrace();
        }catch(final Exception e)
        {
            e.printStackTrace();
        }
        catch(final Error e)
        {

        }
    }

}
