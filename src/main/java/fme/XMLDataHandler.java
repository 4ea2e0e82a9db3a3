/*
 * Callbacks for each element path: start, lookup of a child handler, and end with the text.
 */
package fme;

interface XMLDataHandler
{
  void xmlBegin(String path);
  XMLDataHandler getHandler(String path);
  void xmlEnd(String path, String value);
}
