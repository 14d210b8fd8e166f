/*
 * Declares an empty class with no fields, constructors or methods.
 */
package belmevo.app.ui.track.page.trackresult.itemmenu;

public class ItemPlaceholder {

}
