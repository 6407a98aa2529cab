/*
 * Exercises the Randomizer window end to end: it walks the component tree to find widgets, sets
 * text and selections, and clicks buttons the way a user would. Each test gets a fresh Rand, and
 * its widget fields are picked by position in layout order, so the indexes tie the tests to the
 * window's layout. The go helper is the common path: it picks a mode, writes input after the
 * prompt, fills length and count, presses Go and reads the output area. Setup windows are found by
 * title, and closeAll disposes every frame after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * RandTest drives the Randomizer window as a user does<br>
 * it needs a display (Xvfb on a machine without one)<br>
 */
public class RandTest
{
	/**
	 * The input area starts with this exact text, so tests put it before their input and compare
	 * against it after Clear; the randomize test shows its letters are not taken as sequence.
	 */
	private static final String PROMPT = "Paste (Ctrl-v or Apple-v) DNA or single-letter code protein  sequence here:\n";

	/**
	 * Field initializers run in order, so rand exists before the lookups below walk it, and JUnit
	 * builds a new instance per test, so each test has its own window.
	 */
	private Rand rand = new Rand();
	private JComboBox<?> mode = find(rand, JComboBox.class).get(0);
	/**
	 * Layout order makes the first area the input and the second the output; likewise the first
	 * field is the length and the second the count.
	 */
	private JTextArea input = find(rand, JTextArea.class).get(0);
	private JTextArea output = find(rand, JTextArea.class).get(1);
	private JTextField length = find(rand, JTextField.class).get(0);
	private JTextField count = find(rand, JTextField.class).get(1);
	private Checkbox batch = find(rand, Checkbox.class).get(0);

	@AfterEach
	public void closeAll()
	{
		// Disposing every frame, including Setup windows and those opened by main or the plug-in,
		// stops showingFrame from matching a window left by an earlier test.
		for ( Frame frame : Frame.getFrames() )
			frame.dispose();
	}// end of closeAll

	/** every component of type c below the container, in layout order */
	private static <T> List<T> find( Container container, Class<T> c )
	{
		List<T> out = new ArrayList<T>();
		// Depth first: a match is added before its descendants, and a matching container is also
		// searched, so result indexes follow the order components were added.
		for ( Component component : container.getComponents() )
		{
			if ( c.isInstance(component) )
				out.add(c.cast(component));
			if ( component instanceof Container )
				out.addAll(find((Container) component, c));
		}// end of for component
		return out;
	}// end of find

	private static JButton button( Container container, String text )
	{
		for ( JButton b : find(container, JButton.class) )
			if ( b.getText().equals(text) )
				return b;
		// Failing here turns a missing button into a clear test failure at the lookup instead of a
		// later NullPointerException.
		throw new AssertionError("no button " + text);
	}// end of button

	private static Frame showingFrame( String title )
	{
		// Only showing frames count, so a disposed window with the same title is skipped.
		for ( Frame frame : Frame.getFrames() )
			if ( frame.isShowing() && title.equals(frame.getTitle()) )
				return frame;
		throw new AssertionError("no showing frame " + title);
	}// end of showingFrame

	/** selects a mode, writes the input and fields, presses Go and returns the output */
	private String go( int index, String pasted, String len, String times )
	{
		mode.setSelectedIndex(index);
		input.setText(PROMPT + pasted);
		length.setText(len);
		count.setText(times);
		// doClick fires the listeners on this thread, so the output is ready when read on the next
		// line.
		button(rand, "Go").doClick();
		return output.getText();
	}// end of go

	/**
	 * Sorting lets shuffle output be compared letter for letter: "CAGA" and "AACG" both sort to
	 * "AACG".
	 */
	private static char[] sorted( String s )
	{
		char c[] = s.toCharArray();
		Arrays.sort(c);
		return c;
	}// end of sorted

	@Test
	public void mainOpensTheWindow()
	{
		Rand.main(new String[0]);
		Frame frame = showingFrame("Randomizer");
		// COMPLETE means the icon image finished loading, so a missing icon resource fails here.
		assertEquals(MediaTracker.COMPLETE, new ImageIcon(frame.getIconImage()).getImageLoadStatus());
		Container cp = ((Rand) frame).getContentPane();
		assertEquals(5, find(cp, JComboBox.class).get(0).getItemCount());
		assertEquals("Generates random sequences of ATCG", find(cp, JLabel.class).get(0).getText());
		assertEquals(PROMPT, find(cp, JTextArea.class).get(0).getText());
		assertEquals(2, find(cp, JTextArea.class).size());
		assertEquals(2, find(cp, JTextField.class).size());
		assertEquals("Batch", find(cp, Checkbox.class).get(0).getLabel());
		for ( String text : new String[]{"Setup", "Go", "Clear"} )
			button(cp, text);
	}// end of mainOpensTheWindow

	@Test
	public void plugInOpensTheWindow()
	{
		PlugInI plugIn = new PlugInRand();
		plugIn.execute();
		showingFrame("Randomizer");
	}// end of plugInOpensTheWindow

	@Test
	public void modeSwitchShowsAndHidesFields()
	{
		JLabel description = find(rand, JLabel.class).get(0);
		JLabel countLabel = find(rand, JLabel.class).get(2);
		// Mode 3 hides length and Setup and shows count; mode 4 reuses count with another label;
		// mode 2 shows only length; mode 1 shows length and Setup.
		mode.setSelectedIndex(3);
		assertEquals("Increase randomness by shuffling", description.getText());
		assertEquals("<html>Number of shuffles</html>", countLabel.getText());
		assertFalse(length.isVisible() || button(rand, "Setup").isVisible());
		assertTrue(count.isVisible());
		mode.setSelectedIndex(4);
		assertEquals("<html>Number of mutations</html>", countLabel.getText());
		mode.setSelectedIndex(2);
		assertFalse(count.isVisible() || button(rand, "Setup").isVisible());
		assertTrue(length.isVisible());
		mode.setSelectedIndex(1);
		assertTrue(length.isVisible() && button(rand, "Setup").isVisible());
		assertFalse(count.isVisible());
	}// end of modeSwitchShowsAndHidesFields

	@Test
	public void randomDnaAndBatch()
	{
		assertTrue(go(0, "", "30", "1").matches("[ACGT]{30}"));
		batch.setState(true);
		// With Batch on, length 5 yields 100 sequences each followed by a blank line, 100 × 7 =
		// 700 characters.
		assertTrue(go(0, "", "5", "1").matches("([ACGT]{5}\n\n){100}"));
	}// end of randomDnaAndBatch

	@Test
	public void randomPeptide()
	{
		// Twenty single-letter amino acids plus * may appear.
		assertTrue(go(1, "", "200", "1").matches("[ACDEFGHIKLMNPQRSTVWY*]{200}"));
	}// end of randomPeptide

	@Test
	public void randomizeSamplesTheCleanedInput()
	{
		// "ac g\n1t" cleans to "acgt"; with no length the output keeps those 4 letters, and with
		// 12 it draws 12, keeping lower case.
		assertTrue(go(2, "ac g\n1t", "", "1").matches("[acgt]{4}"));
		assertTrue(go(2, "ac g\n1t", "12", "1").matches("[acgt]{12}"));
	}// end of randomizeSamplesTheCleanedInput

	@Test
	public void shuffleKeepsTheLetters()
	{
		String out = go(3, "AACG TTTG\nCA", "", "5");
		assertTrue(Arrays.equals(sorted("AACGTTTGCA"), sorted(out)));
	}// end of shuffleKeepsTheLetters

	@Test
	public void mutateCopiesLettersFromTheInput()
	{
		String in = "AACGTTTGCAAT";
		String out = go(4, in, "", "3");
		assertTrue(out.matches("[ACGT]{12}"));
		int changed = 0;
		for ( int i=0; i<in.length(); i++ )
			if ( in.charAt(i) != out.charAt(i) )
				changed++;
		// Fewer than three differences still pass, since a mutation may leave a letter as it was.
		assertTrue(changed <= 3);
	}// end of mutateCopiesLettersFromTheInput

	@Test
	public void blankInputComesBackUnchanged()
	{
		// Input with no letters yields empty output in both shuffle and mutate.
		assertEquals("", go(3, " 12\n", "", "4"));
		assertEquals("", go(4, " 12\n", "", "4"));
	}// end of blankInputComesBackUnchanged

	@Test
	public void clearRestoresThePrompt()
	{
		mode.setSelectedIndex(2);
		input.setText(PROMPT + "ACGT");
		button(rand, "Clear").doClick();
		assertEquals(PROMPT, input.getText());
		assertEquals("", length.getText());
	}// end of clearRestoresThePrompt

	@Test
	public void emptyLengthThrowsInRandomModes()
	{
		// The parse failure escapes doClick and go rather than being shown in the window.
		assertThrows(NumberFormatException.class, () -> go(0, "", "", "1"));
	}// end of emptyLengthThrowsInRandomModes

	@Test
	public void removeAllNonLetters()
	{
		// Digits, spaces, dashes and newlines go; case stays.
		assertEquals("abcD", rand.removeAllNonLetters("a1 b-c\nD"));
		assertEquals("AB", rand.removeAllNonLetters("AB 12"));
		assertEquals("", rand.removeAllNonLetters("12 -"));
	}// end of removeAllNonLetters

	private static void press( Button button )
	{
		// AWT Button has no doClick, so an action event carrying the label is dispatched straight
		// to its listeners on this thread.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}// end of press

	/** opens Setup, writes the text, presses OK and returns what the window shows */
	private String setupOk( String text )
	{
		button(rand, "Setup").doClick();
		Frame frame = showingFrame("Setup Frequency");
		TextArea area = find(frame, TextArea.class).get(0);
		area.setText(text);
		press(find(frame, Button.class).get(0));
		// Read after OK to capture the table the window writes back as tab-separated symbol and
		// weight.
		String shown = area.getText();
		frame.dispose();
		return shown;
	}// end of setupOk

	@Test
	public void setupAppliesDnaWeights()
	{
		mode.setSelectedIndex(0);
		button(rand, "Setup").doClick();
		Frame frame = showingFrame("Setup Frequency");
		TextArea area = find(frame, TextArea.class).get(0);
		assertEquals("A\t0.25\nC\t0.25\nG\t0.25\nT\t0.25\n", area.getText());
		area.setText("A 9");
		// The second button discards the edit and shows the previous weights again.
		press(find(frame, Button.class).get(1));
		assertEquals("A\t0.25\nC\t0.25\nG\t0.25\nT\t0.25\n", area.getText());
		frame.dispose();
		// a line whose symbol does not match leaves that weight as it was
		assertEquals("A\t0.0\nC\t0.25\nG\t0.0\nT\t0.0\n", setupOk("A 0\nX 9\nG 0\nT 0"));
		// With A, G and T at zero only C is left, so every base is C.
		assertEquals("C".repeat(30), go(0, "", "30", "1"));
		setupOk("A 1\nC 0\nG 0\nT 0");
		assertEquals("A".repeat(30), go(0, "", "30", "1"));
	}// end of setupAppliesDnaWeights

	@Test
	public void setupReadsACodonUsageTable()
	{
		mode.setSelectedIndex(1);
		// Codon lines are summed per amino acid from the value after the fraction: F is 17.6 +
		// 20.4 = 38.0 and S is 15.2 + 5.0 = 20.2; letters not listed get 0.0.
		String shown = setupOk("UUU F 0.46 17.6 (714298)  UCU S 0.19 15.2 (618711)\n"
			+ "UUC F 0.54 20.4 (824692)  UCC S 0.22  5.0 (718892)\n");
		assertTrue(shown.startsWith("A\t0.0\n"));
		assertTrue(shown.contains("F\t38.0\n") && shown.contains("S\t20.2\n"));
		String out = go(1, "", "200", "1");
		// Only F and S carry weight, so only they appear.
		assertTrue(out.matches("[FS]{200}"));
	}// end of setupReadsACodonUsageTable
}// end of RandTest
