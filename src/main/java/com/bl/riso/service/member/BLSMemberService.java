/*
 * Sends member requests through one shared network base and, when the request's transaction code
 * has a parser, turns the raw response into model objects. request asks getParser for a parser
 * keyed on the transaction code. If one is found, the network promise is mapped through
 * parseResult, which passes the parser and the raw result to the base service's parseData. Each
 * parser first calls parseDefaultJson and then builds a member, an address, an address list or
 * nothing. One instance is created eagerly and owns the base service, so every caller shares it.
 */
package com.bl.riso.service.member;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.member.model.BLSMember;
import com.bl.riso.service.member.model.BLSSession;
import com.bl.riso.service.model.BLSAddress;
import com.bl.riso.service.model.BLSBaseList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Iterator;
import java.util.Map;

public class BLSMemberService implements IBLSService {
	
	/**
	 * Created once with the singleton and used for every request and every parse, so all callers
	 * share it.
	 */
	private BLSServiceBaseImp baseService;

	private static BLSMemberService instance;

	static {
		// Runs during class initialization, so getInstance never returns null and needs no locking
		// of its own.
		instance = new BLSMemberService();
	}

	public static BLSMemberService getInstance() {
		return instance;
	}

	/**
	 * Private, so the static instance is the only one and its base service is the only one.
	 */
	private BLSMemberService() {
		baseService = new BLSServiceBaseImp();
	}
	
	@Override
	public BLPromise request(BLSRequest req) {
		// The parser is chosen before sending. For example, code "126" yields an
		// AddressListParser, while an unmapped code gives null and the request falls through to
		// the unmapped return below.
		final BLSDataParser parser = getParser(req);
		if(parser != null) {
			BLPromise prom = baseService.request(req);
			// The handler replaces each result with parseResult's output for the chosen parser.
			return prom.map(new IBLPromiseResultHandler() {
				@Override
				public Object onResult(Object result) {
					return parseResult(parser, result);
				}
			});
		}
		// Reached only when no parser matches, so the base service's promise is returned with no
		// result mapping.
		return baseService.request(req);
	}

	/**
	 * Delegates entirely to the base service, passing the parser chosen for this request together
	 * with the raw result.
	 */
	public Object parseResult(BLSDataParser parser, Object result) {
		return baseService.parseData(parser, result);
	}

	public BLSDataParser getParser(BLSRequest req) {
		// The code is compared by equals against a fixed chain and the first match wins. A null
		// transaction code throws a NullPointerException here, and codes 121, 127 and 128 all
		// share AddressParser.
		if (req.getTransCode().equals("126")) {
			// Each call builds a fresh parser, so no parser instance is reused between requests.
			return new AddressListParser();
		} else if (req.getTransCode().equals("602")) {
			return new DeliveryInfoParser();
		} else if (req.getTransCode().equals("82")) {
			return new LoginInfoParser();
		} else if (req.getTransCode().equals("610")) {
			return new LogoutInfoParser();
		} else if (req.getTransCode().equals("121")) {
			return new AddressParser();
		} else if (req.getTransCode().equals("127")) {
			return new AddressParser();
		} else if (req.getTransCode().equals("128")) {
			return new AddressParser();
		} else if (req.getTransCode().equals("129")) {
			return new DelAddressResultParser();
		} else if(req.getTransCode().equals("70")){
			return new SendRegisterCodeParser();
		}else if(req.getTransCode().equals("78")){
			return new ValidateRegSmsParser();
		}else if(req.getTransCode().equals("58")){
			return new UserRegisterParser();
		}else if(req.getTransCode().equals("133")){
			return new MemberPointsParser();
		}
		// Any other code returns null, which tells request to pass the raw promise through.
		return null;
	}
	
	/**
	 * Builds a member with a session child from the default JSON map. It is public and static, so
	 * it can be created without a service instance.
	 */
	public static class LoginInfoParser extends BLSDataParser {
		@Override
		public BLSBaseModel getModel() {
			Map<String, JsonElement> jsonMap = parseDefaultJson();
			BLSMember user = new BLSMember("user");
			// member_token, member_id, mobile and memberLevelCode are read without checks. A
			// missing key makes get return null and the call throws, and a JSON null also makes
			// getAsString throw.
			user.setMemberToken(jsonMap.get("member_token").getAsString());          
			user.setMemberId(jsonMap.get("member_id").getAsString());              
			user.setMobile(jsonMap.get("mobile").getAsString());               
			// avatarUrl and nickName turn a JSON null into an empty string, but the key itself
			// must still be present.
			user.setAvatarUrl(jsonMap.get("avatarUrl").isJsonNull() ? "" : jsonMap.get("avatarUrl").getAsString());              
			user.setMemberLevelCode(jsonMap.get("memberLevelCode").getAsString());           
			// A primitive value is stored as its plain string; anything else keeps its JSON text.
			user.setMemberLevel(jsonMap.get("memberLevel").isJsonPrimitive() ? jsonMap.get("memberLevel").getAsString() : jsonMap.get("memberLevel").toString());      
			user.setNickName(jsonMap.get("nickName").isJsonNull() ? "" : jsonMap.get("nickName").getAsString());                 
			// The same JSON map is handed to fillModel for the session, which is then attached to
			// the user, so one response feeds both models.
			BLSSession session = new BLSSession("session");
			fillModel(jsonMap, session);
			user.addChild(session);
			return user;
		}
	}
	
	/**
	 * Runs parseDefaultJson on the response but builds no model.
	 */
	private class LogoutInfoParser extends BLSDataParser {
		@Override
		public BLSBaseModel getModel() {
			parseDefaultJson();
			return null;
		}
	}

	/**
	 * Hands the whole default JSON map to fillModel for a single address model.
	 */
	private class DeliveryInfoParser extends BLSDataParser {
		@Override
		public BLSBaseModel getModel() {
			Map<String, JsonElement> jsonMap = parseDefaultJson();
			
			BLSAddress user = new BLSAddress("address");
			fillModel(jsonMap, user);
			
			return user;
		}
	}
	
	/**
	 * Used for code 126. Like the login parser, it is public and static.
	 */
	public static class AddressListParser extends BLSDataParser {
		@Override
		public BLSBaseModel getModel() {
			Map<String, JsonElement> jsonMap = parseDefaultJson();
			// Without a list key the parser returns null rather than an empty list, while an empty
			// array gives an empty address list.
			if (jsonMap.containsKey("list")) {
				JsonArray jarr = jsonMap.get("list").getAsJsonArray();
				BLSBaseList addressList = new BLSBaseList("addresslist");
				Iterator<JsonElement> it = jarr.iterator();
			    while (it.hasNext()) {
			    	JsonElement jobj = it.next();
			        // Each element is turned into a BLSAddress by the inherited gson field rather
			        // than by fillModel, so the address field names must match the JSON keys.
			        BLSAddress address = gson.fromJson(jobj,BLSAddress.class);
			        addressList.addItem(address);
			    }
			    return addressList;
			}
			return null;
		}
	}
	
	/**
	 * Shared by codes 121, 127 and 128.
	 */
	private class AddressParser extends BLSDataParser {
		@Override
		public BLSBaseModel getModel() {
			Map<String, JsonElement> jsonMap = parseDefaultJson();
			BLSAddress address = new BLSAddress("address");
			
			fillModel(jsonMap, address);
			
			// province, city and district are written with getAsInt after fillModel has run. A key
			// that holds a non-numeric value or a JSON null makes getAsInt throw.
			if(jsonMap.containsKey("province")){
				address.setProvince(jsonMap.get("province").getAsInt());
			}
			if(jsonMap.containsKey("city")){
				address.setCity(jsonMap.get("city").getAsInt());
			}
			if(jsonMap.containsKey("district")){
				address.setDistrict(jsonMap.get("district").getAsInt());
			}
			
			return address;
		}
	}
	
	/**
	 * Like every parser after it in this class, it only runs parseDefaultJson and yields no model.
	 */
	private class DelAddressResultParser extends BLSDataParser {
		@Override
		public BLSBaseModel getModel() {
			parseDefaultJson();
			
			return null;
		}
	}
	
	private class SendRegisterCodeParser extends BLSDataParser{
		
		@Override
		public BLSBaseModel getModel() {
			parseDefaultJson();
			
			
			return null;
		}
	}
	
	private class ValidateRegSmsParser extends BLSDataParser{
		@Override
		public BLSBaseModel getModel() {
			parseDefaultJson();
			
			
			return null;
		}
	}
	
	private class UserRegisterParser extends BLSDataParser{
		@Override
		public BLSBaseModel getModel() {
			parseDefaultJson();
			return null;
		}
	}
	
	private class MemberPointsParser extends BLSDataParser{
		
		@Override
		public BLSBaseModel getModel() {
			parseDefaultJson();
			return null;
		}
		
	}

}
