package com.mitavan.cache.clean;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

/**
 * Work runs on the IntentService worker thread, which keeps the blocking getCacheSize wait off the
 * main thread.
 */
public class notifyAlarm$myservice extends IntentService {


        public notifyAlarm$myservice() {
            super("myservice");

        }

		@Override
		protected void onHandleIntent(Intent intent) {
			Log.d("aaa","t start");
			long size=0;
			try {
				// Uses the context saved by the last notifyAlarm.onReceive. Any failure here
				// leaves size at 0.
				size=notifyAlarm.getCacheSize(notifyAlarm.context);
				} catch ( final SecurityException se) {
					Log.d("aaa",se.toString());
					se.printStackTrace();
				} catch (IllegalArgumentException argex) {
					Log.d("aaa",argex.toString());
					argex.printStackTrace();
				} catch  ( final NoSuchMethodException nsme ) {
					Log.d("aaa",nsme.toString());
					nsme.printStackTrace();
				} catch  ( final IllegalAccessException iae ) {
					Log.d("aaa",iae.toString());
					iae.printStackTrace();
				} catch (final InvocationTargetException e) {
					Log.d("aaa",e.toString());
					e.printStackTrace();
				} catch ( final Exception e ) {
					Log.d("aaa",e.toString());
					e.printStackTrace();
				}
				Log.d("aaa","size="+size);
				if(size<0) size=0;
				
				// A zero or negative total shows nothing. Only a positive size posts notification
				// id 0, with a colour taken from memoryColor.
				if(size>0)
				{
					try {
						String color=MemoryCleaner.memoryColor(size);
						Log.d("aaa","color="+color);
						notifyAlarm.showNotification(notifyAlarm.context,notifyAlarm. formatSize(size,true),color);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		}

    }
