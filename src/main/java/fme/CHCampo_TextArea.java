/*
 * A free-text area field with no validator, stored exactly as typed.
 */
package fme;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo_Text
{
  CHCampo_TextArea(String name, JTextArea c, CBRegisto reg) { super(name, c, null, reg); }
}
