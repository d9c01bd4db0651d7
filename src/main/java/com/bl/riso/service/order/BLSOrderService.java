/*
 * Serves order requests through one eagerly created instance that sends each BLSRequest to a
 * shared BLSServiceBaseImp. When selectParser finds a parser for the request's API id, the
 * returned promise is mapped so the raw result runs through service.parseData with that parser;
 * otherwise the unparsed promise is returned. The order list parser turns the default JSON into a
 * BLSPage: paging numbers first, then a flat list of BLSOrder objects, each holding BLSOrderGoods
 * that wrap BLSGoods.
 */
package com.bl.riso.service.order;

import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.promise.IBLPromiseResultHandler;
import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.BLSDataParser;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.IBLSService;
import com.bl.riso.service.model.BLSGoods;
import com.bl.riso.service.order.model.BLSOrder;
import com.bl.riso.service.order.model.BLSOrderGoods;
import com.bl.riso.service.search.model.BLSPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 订单接口
 */
public class BLSOrderService implements IBLSService {

	/**
	 * Created in the private constructor; since only the singleton exists, every request shares
	 * this one BLSServiceBaseImp.
	 */
	private BLSServiceBaseImp service = null;
	
	// 类加载时创建一个实例
	private static BLSOrderService instance;

	static {
		// Runs at class load, so getInstance never returns null and needs no locking.
		instance = new BLSOrderService();
	}

	public static BLSOrderService getInstance() {
		return instance;
	}

	private BLSOrderService() {
		service = new BLSServiceBaseImp();
	}

	@Override
	public BLPromise request(BLSRequest req) {
		// The parser is chosen before the call is sent; the map step parses on completion, so the
		// promise yields the parsed model instead of the raw response.
		BLSDataParser parser = selectParser(req);
		if (parser != null) {
			return service.request(req).map(new IBLPromiseResultHandler() {
				@Override
				public Object onResult(Object res) {
					return parseResult(parser, res);
				}
			});
		}
		// No parser for this API id, so the caller gets the base service's raw result.
		return service.request(req);
	}

	public Object parseResult(BLSDataParser parser, Object res) {
		return service.parseData(parser, res);
	}

	public BLSDataParser selectParser(BLSRequest req) {
		// getApiId must not be null, since equals is called on it; only id 165 has a parser, so
		// any other id gets raw data.
		if (req.getApiId().equals("165")) {
			// 我的订单
			return new OrderListParser();
		}
			
		return null;
	}

	// 订单列表解析器
	private class OrderListParser extends BLSDataParser {
		
		/**
		 * Each detail entry must carry orderDetailNo, goodsSid, salePrice, picUrl, goodsName and
		 * saleSum; for a missing key get returns null and the getAs call throws, which ends the
		 * whole parse.
		 */
		private List<BLSOrderGoods> parseOrderGoods(JsonArray orderDetailList) {
			List<BLSOrderGoods> goodsList = new LinkedList<BLSOrderGoods>();
			for (JsonElement goodsElement : orderDetailList) {
				JsonObject goodsObject = goodsElement.getAsJsonObject();
				
				BLSOrderGoods orderGoods = new BLSOrderGoods(goodsObject.get("orderDetailNo").getAsString());
				
				BLSGoods goods = new BLSGoods(goodsObject.get("orderDetailNo").getAsString());
				goods.setGoodsId(goodsObject.get("goodsSid").getAsString());
				goods.setGoodsPrice(goodsObject.get("salePrice").getAsDouble());
				goods.setGoodsImgUrl(goodsObject.get("picUrl").getAsString());
				goods.setGoodsName(goodsObject.get("goodsName").getAsString());
				
				orderGoods.setGoods(goods);
				
				orderGoods.setGoodsSid(goodsObject.get("goodsSid").getAsString());
				orderGoods.setQuantity(goodsObject.get("saleSum").getAsInt());
				
				goodsList.add(orderGoods);
			}
			return goodsList;
		}
		
		private List<BLSBaseModel> parseOrders(JsonArray orderList) {
			List<BLSBaseModel> orders = new LinkedList<BLSBaseModel>();
			for (JsonElement orderElement : orderList) {
				JsonObject orderObject = orderElement.getAsJsonObject();
				BLSOrder order = new BLSOrder(orderObject.get("orderNo").getAsString());
				
				order.setOrderNo(orderObject.get("orderNo").getAsString());
				order.setCustomerId(orderObject.get("parentOrderNo").getAsString());
				// A new formatter per order expects year-month-day hours:minutes:seconds. Text
				// that fails to parse prints a stack trace and leaves the order date unset, but
				// the order is still added.
				SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
				try {
					order.setOrderDate(format.parse(orderObject.get("orderTime").getAsString()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				order.setStatus(orderObject.get("orderStatus").getAsString());
				order.setRemark(orderObject.get("orderStatusDesc").getAsString());
				
				List<BLSOrderGoods> goodsList = parseOrderGoods(orderObject.get("orderDetailList").getAsJsonArray());
				order.setGoodsList(goodsList);
				
				order.setTotalAmount(orderObject.get("needMoney").getAsDouble());
				order.setPayAmount(orderObject.get("saleMoneySum").getAsDouble());
				order.setFreight(orderObject.get("sendCost").getAsDouble());

				orders.add(order);
			}
			return orders;
		}
		
		/**
		 * The list is an array of groups, each with its own orderList, and their orders are
		 * appended group by group: groups of 2 and 1 orders give one list of 3. A value that is
		 * not an array returns null.
		 */
		private List<BLSBaseModel> parseOrderList(JsonElement orderMap) {
			if (!orderMap.isJsonArray()) {
				return null;
			}
			List<BLSBaseModel> orders = new LinkedList<BLSBaseModel>();
			JsonArray allOrders = orderMap.getAsJsonArray();
			for (JsonElement ele : allOrders) {
				JsonObject orderObj = ele.getAsJsonObject();
				JsonArray orderArray = orderObj.get("orderList").getAsJsonArray();
				
				List<BLSBaseModel> order = parseOrders(orderArray);
				
				if (order != null && order.size() > 0) {
					orders.addAll(order);
				}
			}		
			
			return orders;
		}

		/**
		 * currentPage, count and pageSize must be present, since each get is followed by getAsInt.
		 */
		@Override
		public BLSBaseModel getModel() {
			// 解析默认JSON数据
			Map<String, JsonElement> mapJsonData = super.parseDefaultJson();

			// 创建BLSPage对象
			BLSPage pageOrder = new BLSPage("orderListPage");
			// 解析分页信息
			pageOrder.setPageNo(mapJsonData.get("currentPage").getAsInt());
			pageOrder.setCount(mapJsonData.get("count").getAsInt());
			// Total pages round up: count 45 with pageSize 10 gives 4.5, then 5. A pageSize of 0
			// gives Infinity, cast to Integer.MAX_VALUE, or NaN, cast to 0, when count is also 0.
			pageOrder.setPageSize(mapJsonData.get("pageSize").getAsInt());
			// 计算总页数
			pageOrder.setTotalPage((int) Math.ceil(mapJsonData.get("count").getAsInt() / (double) mapJsonData.get("pageSize").getAsInt()));

			if (mapJsonData.containsKey("list")) {
				// 转换返回列表
				List<BLSBaseModel> orders = parseOrderList(mapJsonData.get("list"));
				// setList runs only for a non-empty list, so a missing, non-array or empty list
				// leaves the page's list as BLSPage set it.
				if (orders != null && orders.size() > 0) {
					pageOrder.setList(orders);
				}
			}

			return pageOrder;
		}
		
	}

}
