/*
 * Reads the stored xavecos.json through ResourceHelper and returns, in file order, the string
 * under the "xavecos" key of each object in its "xavecos" array.
 */
package br.com.quasanor.xavecador;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PensamentosDao extends Activity {
	
	private JSONObject jObject;

	public List retornaPensamento() {
		
		//Variaveis
		String jString = new String();
		List lista = new ArrayList();
	
		// If parsing fails partway, the phrases added before the error are still returned; text
		// that is not valid JSON gives an empty list instead of an exception.
		try {
			//Retorno o arquivo
			jString = ResourceHelper.lerArquivo("xavecos.json");
			//Passo o arquivo para um JSONObject
			jObject = new JSONObject(jString);
			JSONArray jsonPensamentos = jObject.getJSONArray("xavecos");
			for(int i = 0; i < jsonPensamentos.length(); i++)
            {
				JSONObject oneObject = jsonPensamentos.getJSONObject(i);
	            //Pulling items from the array
	            String xaveco = oneObject.getString("xavecos");
	            lista.add(xaveco);
            }
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return lista;
    }

}
