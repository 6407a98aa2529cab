/**
 * PlugInI is the interface through which a host program runs a plug-in<br>
 */
public interface PlugInI
{
	/**
	 * execute is called by the host program to start the plug-in<br>
	 */
	public void execute();
}// end of PlugInI
