/*
 * Edits the table that assigns scientific staff to activities, with hours for four consecutive
 * years, on the QuadrosSC page. initialize() defines ten columns, two of them hidden code columns,
 * and wires the combos and text editors. It also registers with Params, so changes to the
 * reference year reach on_external_update. on_update turns each chosen description into its code
 * in the hidden column, and on_external_update relabels the year columns and rebuilds the two-row
 * header. validar reports an empty list when the staff table has rows, and reports each incomplete
 * row.
 */
package fme;

import javax.swing.JComboBox;

/**
 *   Listagem de quadros de Staff científico
 */
class CBTabela_ActQuadrosSC extends CBTabela
{
  // Inicialização dos campos
  //-------------------------
   Frame_QuadrosSC PAG;
   JComboBox cboQuadrosSC;
   JComboBox cboActiv;
  
  public String getPagina(){ return "QuadrosSC"; }
  
  /**
   * Initialize the class
   */
  CBTabela_ActQuadrosSC()
  {
    PAG = (Frame_QuadrosSC)fmeFrame.Paginas.getPage("QuadrosSC");
    // Without the page, initialize() does not run and started stays false, which makes
    // on_external_update and validar return early.
    if (PAG==null) return; 
    initialize();
  }
  
  CBTabela_ActQuadrosSC(Frame_QuadrosSC p)
  {
    PAG = p;
    initialize();
  }
  
  void initialize()
  {
    tag = "ActQuadroSC";
    started = true;
    cols = new CHTabColModel[10];
    cols[0]= new CHTabColModel("tecnico",null ,true,false,false,null);
    cols[1]= new CHTabColModel("tecnico_d","Técnico",true,true,true,null);
    cols[2]= new CHTabColModel("id_activ","Cód. da<br>Actividade",true,true,true,null); 
    cols[3]= new CHTabColModel("classe" ,null,true,false,false,null);
    cols[4]= new CHTabColModel("classe_d","Classificação da Despesa",true,true,true,null);
    cols[5]= new CHTabColModel("funcao","Conteúdo Funcional da<br>Participação",true,true,true,null);
    cols[6]= new CHTabColModel("ano_0","Ano 0",true,true,true,CFLib.VLD_NUM_0);
    cols[7]= new CHTabColModel("ano_1","Ano 1", true,true,true,CFLib.VLD_NUM_0);
    cols[8]= new CHTabColModel("ano_2","Ano 2", true,true,true,CFLib.VLD_NUM_0);
    cols[9]= new CHTabColModel("ano_3","Ano 3", true,true,true,CFLib.VLD_NUM_0);
    init_dados(10);
    init_handler(PAG.getJTable_ActQuadrosSC());
    PAG.getJTable_ActQuadrosSC().addKeyListener(new TableKeyListener(this)); 

    handler.width =  PAG.getJScrollPane_ActQuadrosSC().getWidth() - 20;
    
    // The empty tag skips the renaming branch, so the header starts with the labels Ano 0 to Ano
    // 3.
    on_external_update("");
    // The width fractions of the visible columns add up to 0.99: 0.2, 0.1, 0.15, 0.26 and four
    // times 0.07.
    cboQuadrosSC = handler.set_col_comboS(1,0.2, null , CTabelas.QuadrosSC,  1,250);
    cboActiv = handler.set_col_comboD(2,0.1, "C" , CTabelas.ActivIDT, 0,200);
    handler.set_col_comboS(4,0.15, null , CTabelas.Honorarios, 1,280);
    handler.set_col_text(5,0.26,null);
    handler.set_col_text(6,0.07,"R");
    handler.set_col_text(7,0.07,"R");
    handler.set_col_text(8,0.07,"R");
    handler.set_col_text(9,0.07,"R");
    CBData.Params.bind_ano_cand_update(this);
  }
  
  /**
   * Callback triggered when a field is updated
   */
  void on_update(String colname, int nRow, String v)
  {
    if (colname.equals("tecnico_d"))
    {
      String tecnico="";
      // An empty selection stores an empty code instead of a lookup result.
      if (v.length()>0)tecnico = CTabelas.QuadrosSC.lookup(1, v, 0);
      setColValue("tecnico", nRow, tecnico);
    }
    if (colname.equals("classe_d"))
    {
      String classe="";
      if (v.length()>0)classe = CTabelas.Honorarios.lookup(1, v, 0);
      setColValue("classe", nRow, classe);
    }
  }
  
  /**
   * xml
   */
  String on_xml(String tag, int row, String v)   
  {
     return "";
  }
  
  /**
   * on_external_update
   */
  public void on_external_update(String tag)
  {
    if (!started) return;
    String[] anos = new String[]{"Ano 0", "Ano 1","Ano 2", "Ano 3"};
    if (tag.equals("ano_cand"))
    {
      int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
      // A year of 0 or below keeps the Ano 0 to Ano 3 labels; with 2014 the labels become 2014,
      // 2015, 2016 and 2017.
      if (ano>0)
      {
        anos[3]= Integer.toString(ano+3);
        anos[2]= Integer.toString(ano+2);
        anos[1]= Integer.toString(ano+1);
        anos[0]= Integer.toString(ano);
      }
      cols[getColIndex("ano_0")].col_name = "Número de Horas - "+anos[0];
      cols[getColIndex("ano_1")].col_name = "Número de Horas - "+anos[1];
      cols[getColIndex("ano_2")].col_name = "Número de Horas - "+anos[2];
      cols[getColIndex("ano_3")].col_name = "Número de Horas - "+anos[3];
    }
    // A fresh header is built on every call: the first four visible columns each get one label,
    // and Número de Horas sits above the four year labels in the second row. Header indices 0 to 7
    // count only the eight visible columns, not the hidden ones.
    ui=new GroupableTableHeaderUI(); 
    ui.setH(2,PAG.getJTable_ActQuadrosSC());
    ui.add_col( 0, 0, 1,2,"Técnico");
    ui.add_col( 1,0,1,2,"<html><center>Código da<br>Actividade</center></html>"); 
    ui.add_col( 2,0,1,2,"<html><center>Classificação<br>da Despesa</center></html>"); 
    ui.add_col( 3,0,1,2,"<html><center>Conteúdo Funcional<br>da Participação</center></html>");
    ui.add_col( 4,0,4,1,"Número de Horas");
    ui.add_col( 4,1,1,1,anos[0]);
    ui.add_col( 5,1,1,1,anos[1]);
    ui.add_col( 6,1,1,1,anos[2]);
    ui.add_col( 7,1,1,1,anos[3]);
    
    PAG.getJTable_ActQuadrosSC().getTableHeader().setUI(ui);
  }  
  
  /**
   * validar Validar 
   */
  CHValid_Grp validar(CHValid_Grp err_list, String nt) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Afectação dos técnicos às actividades");
    if (!started) return err_list;
    // An empty list is an error only when the staff table itself has entries.
    if (isEmpty()&&!CBData.QuadroSC.isEmpty())    err_list.add_msg(new CHValid_Msg("actquadrossc","Lista vazia"));
    for(int j=0;j<dados.size();j++)
    {
      // The mask has one character per column; the dashes fall on the hidden tecnico and classe
      // columns, which on_update fills from the visible choices.
      String mask = "-RR-RRRRRR";
      TabError []e = isIncompletAll(j, mask);
      for(int ii=0; e!=null && ii<e.length;ii++)   err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }  
    return err_list;
  }
}
