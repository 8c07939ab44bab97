/*
 * Animates the freed-memory readout on its own thread and sends text to the views through
 * owner.postText. For the first 1500 ms it posts a value interpolated linearly from "from" toward
 * "to" every 50 ms. After that, up to 10 seconds from the start, it posts the current target every
 * 100 ms. Both phases raise the target whenever a fresh available-memory reading is higher, and
 * both end as soon as stopped is set.
 */
package com.mitavan.cache.clean;

import android.util.Log;

class MemoryCountThread extends Thread
{
	final main	owner;
	/**
	 * CleanTask sets stopped before replacing this thread, and every pass of both loops checks it.
	 */
	boolean		stopped, animate;
	long		from, to, startTime;

	MemoryCountThread(main owner, long from, long to, boolean animate)
	{
		this.owner = owner;
		this.animate = animate;
		this.from = from;
		this.to = to;
	}

	@Override
	public void run()
	{
		startTime = System.currentTimeMillis();
		String am = (String) owner.getText(R.string.am);
		String oldMem = notifyAlarm.formatSize(from, true);

		for(int i = 0; !stopped && System.currentTimeMillis() - startTime <= 1500; i++)
		{
			// Re-reads available memory on every fourth pass, which is about every 200 ms.
			if(i % 4 == 0)
			{
				long available = MemoryCleaner.getAvailMemory(owner.getActivityManager());
				if(available > to)
				{
					to = available;
				}
			}
			long timepast = (System.currentTimeMillis() - startTime);
			// For example, with from = 1,000,000,000 and to = 1,300,000,000, at 750 ms the value
			// is 1,000,000,000 + 0.5 * 300,000,000 = 1,150,000,000.
			long memnow = (long) (from + (timepast / (1500.0)) * (to - from));
			String text = oldMem + " -> " + notifyAlarm.formatSize(memnow, true);
			owner.postText(owner.findViewById(R.id.memsucctext), text);
			Log.d("aaa", text);

			text = am + " " + notifyAlarm.formatSize(memnow - from, true) + " ↑";

			owner.postText(owner.findViewById(R.id.memincrease), text);
			try
			{
				Thread.sleep(50);
			}
			catch(InterruptedException e1)
			{
				e1.printStackTrace();
			}
		}

		// The second phase shows the target directly. The gain never shrinks, because to only ever
		// increases.
		while(!stopped && System.currentTimeMillis() - startTime <= 10000)
		{
			long available = MemoryCleaner.getAvailMemory(owner.getActivityManager());
			if(available > to)
			{
				to = available;
			}
			long mem = to;
			String text = oldMem + " -> " + notifyAlarm.formatSize(mem, true);
			owner.postText(owner.findViewById(R.id.memsucctext), text);
			Log.d("aaa", text);

			text = am + " " + notifyAlarm.formatSize(mem - from, true) + " ↑";

			owner.postText(owner.findViewById(R.id.memincrease), text);
			try
			{
				Thread.sleep(100);
			}
			catch(InterruptedException e1)
			{
				e1.printStackTrace();
			}
		}

	}
}
