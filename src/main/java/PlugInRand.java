/**
 * Adapts Rand to PlugInI; each execute call opens a new Randomizer window.
 */
public class PlugInRand implements PlugInI
{
	public void execute()
	{	
		// Rand.main ignores its arguments, so this string has no effect.
		Rand.main(new String[]{"Sample Labs"});
	}
}
