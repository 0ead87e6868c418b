/*
 * Contract for something that has a name and can be enabled.
 */
package platform;

public interface Platform {
	public boolean isEnabled();	
	public String getName();	
}
