package info.zaldaria.Clicks;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ClicksTest {
	// Through the stand-in server: a started player's clicks are counted, each second restarts the count, the best is kept.
	@Test
	public void countsClicksPerSecondAndKeepsTheBest() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Deletes the saved config, so a best score from an earlier run cannot change the expected
		// output.
		new File("plugins/Clicks/config.yml").delete();
		Bukkit.start();
		for (String line : new String[] {"A /clicks", "A click", "A /clicks start", "A click", "A click", "wait 20", "A click", "A /clicks stop", "A /clicks start", "A click", "wait 20", "A /clicks stop", "A click", "wait 40", "A /clicks check", "B /clicks check A"}) {Bukkit.handle(line);}
		// The first session reaches 2 hits before the restart and the second reaches only 1, so
		// check reports the kept best of 2. The click after stop prints nothing.
		assertEquals("A: start\nA: stop\nA: check [Player]\nA: Enabled.. Start clicking..\nA: hits: 1\nA: hits: 2\nA: ----------restart---------\nA: hits: 1\nA: Disabled.. you can check your highest clicks with /clicks check\nA: Enabled.. Start clicking..\nA: hits: 1\nA: ----------restart---------\nA: Disabled.. you can check your highest clicks with /clicks check\nA: Top hits: 2\nB: A Top hits: 2\n",
				out.toString("UTF-8").replaceAll("§.", ""));
	}
}
