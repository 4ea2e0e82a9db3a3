/*
 * Single-promoter configuration tests: the co-promoter and centre-team parts are absent, and the
 * staff functional area is checked against whether the first CAE is tourism. Establishment numbers
 * and references must also hold across deletion, reopening, and a two-promoter variant.
 */
package fme;

import static fme.Apoio.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

// trabalhos do formulário de um só promotor (fme-config-11.xml)
public class Formulario11Test
{
  @Before public void iniciar() throws Exception
  {
    fmeFrame.iniciar("fme-config-11.xml");
    fmeFrame.contexto = "menu";
  }

  @Test public void semCoPromotoresNemEquipaDoCentro()
  {
    assertNull(fmeFrame.Paginas.getPage("IdProm_3_N"));
    assertFalse(CBData.ListaCoop.started);
    assertFalse(CBData.TecnicosCentro.started);
    assertEquals(9, CBData.QuadrosTecn.handler.j.getColumnCount());   // sem a coluna Empresa
    assertFalse(tem(msgs(fmeFrame.validar()), "Co-promotores"));
    celula(CBData.ProjIDT, 0, 1, "Proj A");
    linha(CBData.ProjIDT, 0);
    // With no centre team to reference it, a project row may be deleted.
    assertTrue(CBData.ProjIDT.del_ins_ok("Apagar"));
  }

  @Test public void areaFuncionalConformeOTurismo()
  {
    CBTabela_QuadrosTecn q = CBData.QuadrosTecn;
    celula(q, 0, 1, "Investigação e Desenvolvimento");
    assertEquals("11", q.getColValue("area", 0));
    // February 30 is rejected, which leaves the date empty and therefore required.
    celula(q, 0, 4, "2024-02-30");   // data recusada
    assertEquals("", q.getColValue("data", 0));
    assertTrue(tem(msgs(q.validar(null)), "Linha 1 incompleta: Data prev. contratação - Preenchimento obrigatório"));
    assertFalse(tem(msgs(q.validar(null)), "Área Funcional inválida"));
    // CAE 55101 makes turismo "1", under which area "11" is invalid and "Alojamento" ("21") is
    // valid; with CAE 01500, "21" is invalid again.
    celula(CBData.ProjCae, 0, 0, "55101");
    assertEquals("1", CBData.turismo);
    assertTrue(tem(msgs(q.validar(null)), "Linha 1: Área Funcional inválida"));
    celula(q, 0, 1, "Alojamento");
    assertEquals("21", q.getColValue("area", 0));
    assertFalse(tem(msgs(q.validar(null)), "Área Funcional inválida"));
    celula(CBData.ProjCae, 0, 0, "01500");
    assertTrue(tem(msgs(q.validar(null)), "Linha 1: Área Funcional inválida"));
  }

  @Test public void estabelecimentosDoPromotor() throws Exception
  {
    CBTabela_PromLocal pl = CBData.PromLocal;
    CBTabela_QuadrosTecn q = CBData.QuadrosTecn;
    celula(pl, 0, 1, "Rua A");
    celula(pl, 0, 2, "Porto");
    celula(pl, 2, 1, "Rua C");
    // Numbering counts filled rows only: with row 1 empty, row 2 is number 2.
    assertEquals("2", pl.getColValue("n_ordem", 2));
    linha(pl, 1);
    assertTrue(pl.on_del_row());   // sem estabelecimentos escolhidos: não pergunta
    assertEquals("2", pl.getColValue("n_ordem", 1));
    SteppedComboBox c = new SteppedComboBox();
    CTabelas.EstabsF1.refresh();
    // After the establishment list is refreshed, the combo for row 0 offers three items, the third
    // being establishment 2.
    q._filter_populate_estabs(c, 0);
    assertEquals(3, c.getItemCount());
    assertEquals("2", c.getItemAt(2));
    celula(q, 0, 6, "2");
    celula(q, 1, 6, "1");
    // ao abrir, um estabelecimento que não existe é limpo
    File f = File.createTempFile("fme", ".xml");
    f.deleteOnExit();
    // The saved XML is edited so that row 0 points at establishment 5, which does not exist.
    Files.write(f.toPath(), fmeFrame.xml().replace("<estab>2</estab>", "<estab>5</estab>").getBytes("UTF-8"));
    fmeFrame.abrir(f);
    assertEquals("", q.getColValue("estab", 0));
    assertEquals("1", q.getColValue("estab", 1));
    assertEquals("Rua C", pl.getColValue("morada", 1));
    // com co-promotores e sem a coluna Empresa, o estabelecimento é do promotor
    File cf = File.createTempFile("fme-config", ".xml");
    cf.deleteOnExit();
    // A copy of the two-promoter configuration with the QuadrosTecn page swapped for
    // QuadrosTecn_2, loaded from a file path.
    Files.write(cf.toPath(), new String(getClass().getResourceAsStream("/fme/fme-config-12.xml").readAllBytes(), "UTF-8")
      .replace("\"QuadrosTecn\" classe=\"Frame_QuadrosTecn\"", "\"QuadrosTecn_2\" classe=\"Frame_QuadrosTecn_2\"").getBytes("UTF-8"));
    fmeFrame.iniciar(cf.getPath());
    celula(CBData.PromLocal, 0, 1, "Rua A");
    celula(CBData.QuadrosTecn, 0, 6, "1");
    fmeFrame.guardar(f);
    fmeFrame.abrir(f);
    // Establishment 1 must survive a save and reopen in that variant.
    assertEquals("1", CBData.QuadrosTecn.getColValue("estab", 0));
  }
}
