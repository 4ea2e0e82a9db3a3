/*
 * Checks the form's quiet rules: what each validator accepts, how text fields store and redisplay
 * values, which rows count as incomplete, how order numbers skip empty rows, and what row commands
 * do at table edges. The tests share the form's global pages and tables, so every test begins by
 * reloading the configuration.
 */
package fme;

import static fme.Apoio.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;

// regras que falham em silêncio: validadores, máscaras, numeração, linhas nos limites
public class RegrasTest
{
  /**
   * The expected row counts below, such as four rows in Professores and fourteen in IndicGerais,
   * are those of the tables as this load leaves them.
   */
  @Before public void iniciar() throws Exception { fmeFrame.iniciar("fme-config-12.xml"); }

  /**
   * A validator signals acceptance by returning null from check; anything else counts as a
   * refusal.
   */
  static boolean aceita(CFType t, String s) { return t.check(s) == null; }

  @Test public void validadores()
  {
    assertTrue(aceita(CFLib.VLD_NIF, "123456789"));
    assertTrue(aceita(CFLib.VLD_NIF, "500000000"));   // resto 1: dígito 0
    // With the standard weights 9 down to 2, only the first digit adds 1×9=9, remainder 9, so the
    // check digit is 11−9=2.
    assertTrue(aceita(CFLib.VLD_NIF, "100000002"));
    // 123456789 is valid because its weighted sum is 156, remainder 2, digit 9; so ending in 0
    // must fail.
    assertFalse(aceita(CFLib.VLD_NIF, "123456780"));
    assertFalse(aceita(CFLib.VLD_NIF, "12345678"));
    assertFalse(aceita(CFLib.VLD_NIF, "12345678a"));
    assertTrue(aceita(CFLib.VLD_DATA, "2024-02-29"));
    // 2023 is not a leap year, and only year-month-day order is accepted.
    assertFalse(aceita(CFLib.VLD_DATA, "2023-02-29"));
    assertFalse(aceita(CFLib.VLD_DATA, "2024-13-01"));
    assertFalse(aceita(CFLib.VLD_DATA, "01-02-2024"));
    assertTrue(aceita(CFLib.VLD_PERC, "100"));
    assertFalse(aceita(CFLib.VLD_PERC, "100,01"));
    // Zero is refused by the plain validators and accepted only by their _0 variants.
    assertFalse(aceita(CFLib.VLD_PERC, "0"));
    assertTrue(aceita(CFLib.VLD_PERC_0, "0"));
    assertFalse(aceita(CFLib.VLD_VALOR, "0"));
    assertTrue(aceita(CFLib.VLD_VALOR_0, "0"));
    // The comma is the decimal separator, so three decimals are refused.
    assertFalse(aceita(CFLib.VLD_VALOR, "1,234"));
    assertFalse(aceita(CFLib.VLD_VALOR, "-5"));
    // Normalizing drops the thousands dots, turns the comma into a point and drops the trailing
    // zero; format restores both separators with two decimals.
    assertEquals("1234.5", CFLib.VLD_VALOR.normalize("1.234,50"));
    assertEquals("1.234,50", CFLib.VLD_VALOR.format("1234.5"));
    assertFalse(aceita(CFLib.VLD_INT, "0"));
    assertFalse(aceita(CFLib.VLD_INT, "1.5"));
    assertTrue(aceita(CFLib.VLD_NUM_0, "0"));
    assertTrue(aceita(CFLib.VLD_EMAIL, "ana@empresa.pt"));
    assertFalse(aceita(CFLib.VLD_EMAIL, "ana@empresa"));
    assertTrue(aceita(CFLib.VLD_ANO_CAND, "2030"));
    assertFalse(aceita(CFLib.VLD_ANO_CAND, "2031"));
    assertTrue(aceita(CFLib.VLD_NIF, ""));   // vazio: a obrigatoriedade é da validação
    // 1234.565 must round up to .57 both as text and as a number.
    assertEquals("1.234,57", _lib.to_format(1234.565));
    assertEquals(1234.57, _lib.round(1234.565), 0);
  }

  @Test public void campoRecusaENormaliza()
  {
    Frame_IdProm_1 p = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
    // A refused value leaves both the stored value and the field empty rather than keeping the bad
    // text.
    escrever(p.getJTextField_NIF(), "123456780");
    assertEquals("", CBData.Promotor.getByName("nif").v);
    assertEquals("", p.getJTextField_NIF().getText());
    escrever(p.getJTextField_NIF(), " 123456789 ");
    assertEquals("123456789", CBData.Promotor.getByName("nif").v);
    Frame_IdProm_3 p3 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    // The display text and the stored value differ: the field shows the formatted amount, the
    // model keeps the point form.
    escrever(p3.getJTextField_CapProprio(), "1234,5");
    assertEquals("1234.5", CBData.AutoFin.getByName("cap_proprio").v);
    assertEquals("1.234,50", p3.getJTextField_CapProprio().getText());
  }

  @Test public void mascarasELinhasIncompletas()
  {
    CBTabela_Professores t = CBData.Professores;
    // R marks a required column: a fully empty row is not reported, but filling only optional
    // column 3 yields one error per required column 0, 1 and 2.
    assertNull(t.isIncompletAll(0, "RRR-"));   // linha vazia
    celula(t, 0, 3, "obs");
    TabError[] e = t.isIncompletAll(0, "RRR-");
    assertEquals(3, e.length);
    assertEquals(2, e[2].col);
    // %L becomes the one-based row number and %T the column title.
    assertEquals("Linha 1: Universidade", e[2].msg("Linha %L: %T"));
    assertEquals(0, t.isIncomplet("RRR-").col);
    CBTabela_QuadrosSC q = CBData.QuadroSC;
    celula(q, 3, 2, "Ana");
    assertEquals("Linha 4 incompleta: Entidade Externa", q.isIncomplet("--R-R").msg("Linha %L incompleta: %T"));
    // sócios 01/08: só até à percentagem
    CBTabela_Socios s = CBData.Socios;
    celula(s, 0, 2, "01");
    assertEquals("RRRR---", s.getMask(0));
    celula(s, 0, 2, "02");
    assertEquals("RRRRRRR", s.getMask(0));
    // a dimensão só conta os sócios com a linha completa
    Frame_IdProm_3 p = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    p.getJCheckBox_Micro().doClick();
    escrever(p.getJTextField_nUTAs_pme(), "5");
    escrever(p.getJTextField_Activo_pme(), "1000");
    p.getJCheckBox_sociosNao().doClick();
    p.getJCheckBox_partNao().doClick();
    celula(s, 0, 0, "123456789");
    celula(s, 0, 1, "Sócio");
    celula(s, 0, 3, "60");
    celula(s, 0, 4, "500");
    celula(s, 0, 5, "1000");
    // Column 6 is still empty, so this partner is not counted yet; filling it makes the row
    // complete and brings the warning.
    assertEquals("", p.jLabel_aviso_pme2.getText());
    celula(s, 0, 6, "1000");
    assertTrue(p.jLabel_aviso_pme2.getText().contains("contradizer"));
  }

  @Test public void numerarSaltaLinhasVazias()
  {
    CBTabela_ProjIDT p = CBData.ProjIDT;
    celula(p, 0, 1, "A");
    celula(p, 2, 1, "C");
    // Row 1 is empty, so it gets no number and row 2 is numbered 2.
    assertEquals("1", p.getColValue("n_ordem", 0));
    assertEquals("", p.getColValue("n_ordem", 1));
    assertEquals("2", p.getColValue("n_ordem", 2));
    // Looking up order number 2 finds row index 2, whose column 1 holds C.
    assertEquals("C", CTabelas.ProjIDT.lookup(0, "2", 1));
    assertEquals("6", CBData.PessoalSC.getColValue("n_ordem", 5));   // técnicos: todas as linhas
  }

  @Test public void linhasNosLimites()
  {
    CBTabela_Professores t = CBData.Professores;
    JTable j = t.handler.j;
    // With nothing selected every row command refuses.
    j.clearSelection();
    assertFalse(t.on_ins_row());
    assertFalse(t.on_del_row());
    assertFalse(t.on_copy_row());
    assertFalse(t.on_up_row());
    celula(t, 0, 0, "A");
    celula(t, 1, 0, "B");
    linha(t, 0);
    assertFalse(t.on_up_row());
    linha(t, 1);
    assertTrue(t.on_up_row());
    assertEquals("B", t.getColValue("nome", 0));
    // The copy of B is appended at index 4, growing the table to five rows.
    assertTrue(t.on_copy_row());
    assertEquals(5, t.dados.size());
    assertEquals("B", t.getColValue("nome", 4));
    linha(t, 4);
    assertTrue(t.on_del_row());
    // Deleting row 0 at the minimum size removes A's old slot, shifts A up to row 0 and leaves row
    // 3 blank.
    linha(t, 0);
    assertTrue(t.on_del_row());   // fica com df_nlines linhas
    assertEquals(4, t.dados.size());
    assertEquals("A", t.getColValue("nome", 0));
    assertTrue(t.isRowEmpty(3));
    // tecla Delete limpa a célula
    j.changeSelection(0, 0, false, false);
    // Only cell 0,0 held data, so clearing it empties the table.
    new TableKeyListener(t).keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
    assertTrue(t.isEmpty());
    // quadro fixo: Limpar mantém as linhas e os textos
    celula(CBData.IndicGerais, 10, 3, "2");
    CBData.IndicGerais.Clear();
    assertEquals(14, CBData.IndicGerais.dados.size());
    assertEquals("", CBData.IndicGerais.getColValue("pre_proj", 10));
    assertEquals("Patentes Nacionais", CBData.IndicGerais.getColValue("indicador_d", 10));
    assertFalse(CBData.ListaCoop.on_copy_row());
  }
}
