package como89.buyPack.Manager;

import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Background thread that, once a second, stamps the shared Date and has Manager check for
 * expired timed packs on the server thread.
 */
public class ManageTime implements Runnable{
	/**
	 * Static, so every instance shares one Date and one run flag; stopping any instance stops the
	 * loop.
	 */
	private static Date time = new Date();
	private static volatile boolean runTimer;
	private Thread thread = new Thread(this);
	private Plugin plugin;
	
	public ManageTime(Plugin plugin){
		this.plugin = plugin;
	}
	
	public Date getTime(){
		return time;
	}

	/**
	 * A Thread can only be started once, so a second call on the same instance throws.
	 */
	public void startTimer() {
		runTimer = true;
		thread.start();
	}
	
	/**
	 * The loop sees this at most about one second later, after its current sleep.
	 */
	public void stopTimer() {
		runTimer = false;
	}
	
    public boolean isRunning() {
    	return runTimer;
	}


	@Override
	public void run() {
		while (runTimer) {
			time.setTime(System.currentTimeMillis());
			long timeNow = time.getTime();
			Bukkit.getScheduler().runTask(plugin, () -> Manager.verifierTime(timeNow));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
		}
		
	}

	

	
}
