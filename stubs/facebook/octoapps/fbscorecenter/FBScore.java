// Stand-in for the Facebook score service's score type; the game only names it as a list element type.
package facebook.octoapps.fbscorecenter;

public class FBScore {}
