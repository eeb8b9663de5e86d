/*
 * Abstract base whose three request methods all return null unless a subclass overrides them.
 * getInstance returns a new HttpNormalImp for NORMAL, JAKARTA and any other value alike.
 */
package br.com.quasanor.xavecador;

import java.util.Map;

public abstract class Http {
		
		public static final int NORMAL	= 1;
		public static final int JAKARTA	= 2;
		
		public String downloadArquivo(String adr_url){
			return null;
		}
		public String doPost(String adr_url,Map p){
			return null;
		}
		public byte[] downloadImagem(String url){
			return null;
		}
		
		public static Http getInstance(int tipo){
			Http i = null;
			switch (tipo){
				case NORMAL:
					i = new HttpNormalImp();
					break;
				case JAKARTA:
					i = new HttpNormalImp();
					break;
				default:
					i = new HttpNormalImp();
			}
			return i;
		}
		
		
		
	}
