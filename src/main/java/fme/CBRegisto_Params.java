/*
 * Holds the application's base parameters from the Params page: the reference year, the
 * collective-efficiency answer with its strategy, and the justification text. The constructor
 * registers the fields, enables the file and action menus, and may take the accepted year range
 * from configuration. init() seeds the year with the current one and calls on_update. on_update
 * can warn once, then passes the change to every object registered through bind_ano_cand_update,
 * so year-indexed tables can relabel themselves. validar_1 and validar_2 check the two tabs, and
 * on_xml adds the strategy description.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

class CBRegisto_Params extends CBRegisto
{
  public String getPagina(){ return "Params"; }
  
  /**
   * Static, so the one-shot year warning is shared by every instance; it fires only after
   * something sets this to 1.
   */
  static int mostra = 0;
  /**
   * Initialize the class
   */
  CBRegisto_Params()
  {
    tag = "Parametros";
    Frame_Params P = (Frame_Params)fmeFrame.Paginas.getPage("Params");
    // With no page, no field is registered and started stays false.
    if (P==null) return; 
    started = true;
    Campos.add(new CHCampo_Text("ano_cand", P.getJTextField_AnoCand(), CFLib.VLD_ANO_CAND, this));
   CHCampo_Opt opt_g_1 = new CHCampo_Opt("ef_colectiva",this);
    opt_g_1.setOptions("1","0");
   opt_g_1.addComponent(P.getJCheckBox_EnqEstrategias_Sim());
   opt_g_1.addComponent(P.getJCheckBox_EnqEstrategias_Nao());
   opt_g_1.dummy = P.jCheckBox_EnqEstrategias_Clear;
   Campos.add(opt_g_1);
   Campos.add(new CHCampo_Combo("eec",  "EEC", P.getJComboBox_Estrategia(), this));
   Campos.add(new CHCampo_TextArea("fundamento", P.getJTextArea_Fundam(), this));
   fmeFrame.jMenuFile_Imprimir.setEnabled(true);
   fmeFrame.jMenuAccoes_ValidarPagina.setEnabled(true);
   fmeFrame.jMenuAccoes_Validar.setEnabled(true);
   fmeFrame.jMenuAccoes_Limpar.setEnabled(true);
   fmeFrame.jMenuAccoes_Enviar.setEnabled(true);
   fmeFrame.jMenuFile_Save.setEnabled(true);
   fmeFrame.jMenuFile_SaveAs.setEnabled(true);
     // Configured values replace the static year bounds used by validar_1; a missing key leaves
     // that bound as it was.
     if (CParseConfig.hconfig.get("ano_cand_inicial")!=null) CFType_AnoCand.ano_inicial = Integer.parseInt((CParseConfig.hconfig.get("ano_cand_inicial")).toString());
     if (CParseConfig.hconfig.get("ano_cand_final")!=null)   CFType_AnoCand.ano_final = Integer.parseInt((CParseConfig.hconfig.get("ano_cand_final")).toString());
  }
  
  /**
   * validar_1 Validar aba Parâmetros 
   */
  CHValid_Grp validar_1(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Enquadramento no Aviso de Abertura");
    extract();
    if (getByName("ano_cand").isEmpty()) err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Referência - %o"));
    else
    {
     // The range check is inclusive: with bounds 2010 and 2015, 2015 passes and 2016 is reported.
     int ano = Integer.parseInt(getByName("ano_cand").v); 
     if (ano<CFType_AnoCand.ano_inicial||ano>CFType_AnoCand.ano_final)err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de Referência inválido"));
    }
    // eec is required only when the answer is "1"; with "0" it may stay empty.
    if (getByName("ef_colectiva").isEmpty()) err_list.add_msg(new CHValid_Msg("ef_colectiva","Enquadramento em Estratégias de Eficiência Colectiva - %o"));
    else if (getByName("ef_colectiva").v.equals("1")&&getByName("eec").isEmpty()) err_list.add_msg(new CHValid_Msg("eec","Enquadramento em Estratégias de Eficiência Colectiva / Qual? - %o"));
    return err_list;
  }
  /**
   * validar_2 Validar aba Fundamentação 
   */
  CHValid_Grp validar_2(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Fundamentação do enquadramento no Aviso de Abertura");
    extract();
    if (getByName("fundamento").isEmpty())  err_list.add_msg(new CHValid_Msg("fundamento", "%o"));
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."; 
    if (!getByName("fundamento").isEmpty()&&getByName("fundamento").v.length()>32000)err_list.add_msg(new CHValid_Msg("fundamento", erro));
    return err_list;
  }
  /**
   * Chamada no início
   */
  void init()
  {
     Date d = new Date();
     // Date.getYear counts from 1900, so adding 1900 gives the calendar year.
     int ano = d.getYear()+1900;
     getByName("ano_cand").setStringValue(""+ano);
     on_update("ano_cand");
  }    
  /**
   * Callback triggered when a field is updated
   */
  void on_update(String tag)
  {
    if (tag.equals("ano_cand"))
    {
      // The warning shows only when XML is not being read and the year is not blank; clearing
      // mostra then keeps it from appearing again.
      if (mostra==1  && !CBData.reading_xml &&!getByName(tag).v.equals(""))
      {
        mostra=0;
        String s ="Este Ano serve de referência para todos os quadros indexados a anos!\n";
        s+=      "P.f. verifique a correspondência entre os anos das colunas e os dados preenchidos!";
        JOptionPane.showMessageDialog(null,s ,"Aviso",JOptionPane.WARNING_MESSAGE); 
      }  
      // Listeners run in the order they were bound, and each receives the tag "ano_cand".
      for(int i=0;i<ano_cand_updates.size();i++)((CBData_Comum)ano_cand_updates.elementAt(i)).on_external_update(tag);
    }
  }
  /**
   * xml gerado por campos particulares
   */
  String on_xml(String tag)         
  {
    String s = "";
    if (tag.equals("eec"))
    {
       String c = getByName(tag).getStringValue();
       // An empty code still yields an empty eec_d element, so the element is present either way;
       // any other tag adds nothing.
       if (c.length()==0)s+= "<eec_d/>\n"; 
       else s+= _lib.xml_encode("eec_d",CTabelas.EEC.getDesign(c));
    }
    return s;
  }  

 
  Vector ano_cand_updates = new Vector();
  void  bind_ano_cand_update(CBData_Comum d)
  {
   ano_cand_updates.add(d);
  }
  
  
  
}
