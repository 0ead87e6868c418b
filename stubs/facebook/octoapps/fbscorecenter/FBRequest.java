// Stand-in for the Facebook score service's request type; the game only names it as a list element type.
package facebook.octoapps.fbscorecenter;

public class FBRequest {}
